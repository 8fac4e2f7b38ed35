package gj

/** Items that are kinds of one thing (see model.ItemGroup). */
typealias ItemGroup = model.ItemGroup

package aj

/** A choice offered with a quantity change (its reason), by id and name. */
class UnitOption(val id: String?, val name: String?)

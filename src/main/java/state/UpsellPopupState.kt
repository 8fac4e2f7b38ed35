package state

/** The open upsell screen's state: de.UpsellPopupState. */
typealias UpsellPopupState = de.UpsellPopupState

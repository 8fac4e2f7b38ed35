/*
 * Lists the app's text sizes, each with a default weight, and turns them into TextStyleSpec
 * values.
 */
package jd

/**
 * The app's text sizes (sp) and their usual weights (100..900, 400 regular, 700 bold). The theme,
 * design, style and styling packages name this same enum, so every screen draws from one scale.
 */
enum class TextStyle(val sizeSp: Float, val weight: Int) {
    /**
     * TextStyleSpec maps weights of 600 and up to bold and 500 to 599 to medium, so Title3 draws
     * bold and Headline medium.
     */
    LargeTitle(34f, 700),
    LargerTitle(28f, 700),
    Title1(22f, 700),
    Title2(20f, 700),
    Title3(18f, 600),
    Headline(17f, 500),
    Subhead1(16f, 400),
    CallOut(15f, 400),
    Subhead2(14f, 400),
    Footnote(13f, 400),
    Caption1(12f, 400),
    Caption2(11f, 400),
    Caption3(10f, 400);

    /** This size at its usual weight, or at [weight] when given. */
    @JvmOverloads
    fun spec(weight: Int = this.weight) = TextStyleSpec(sizeSp, weight)
}

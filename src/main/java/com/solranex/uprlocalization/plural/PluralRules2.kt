package com.solranex.uprlocalization.plural

// Without a rule, every number falls into the "other" category
class PluralRules2(private val pluralRule: (Double) -> String = { "other" }) :
    PluralRule {

    // The result is a plural category name, "other" by default.
    override fun categoryFor(number: Double) = pluralRule.invoke(number)

  // These strings are the CLDR plural category names.
  enum class PluralCategory(val string: String) {
    ZERO("zero"),
    ONE("one"),
    TWO("two"),
    FEW("few"),
    MANY("many"),
    OTHER("other")
  }

}

package com.solranex.uprlocalization.plural

object EnglishPluralRules : PluralRule {

  // Exactly one is "one", everything else is "other"
  private val rules = PluralRules2 { number ->
    when (number) {
      // Only exactly 1.0 is "one", while 0, 1.5 and 2 are "other".
      1.0 -> PluralRules2.PluralCategory.ONE.string
      else -> PluralRules2.PluralCategory.OTHER.string
    }
  }

  override fun categoryFor(number: Double): String = rules.categoryFor(number)
}

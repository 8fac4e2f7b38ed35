/*
 * Builds the merge steps that ask what the account is for and about the company, and hands the
 * answers to listeners the host sets. The choice steps add radio buttons in fill and keep a getter
 * for the checked index. onButton reads that getter and does nothing while no button is checked.
 * The company step keeps its three fields in order and passes on their trimmed text.
 */
package com.norretec.mythings.features.merge.ui

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/** Adds a radio button per label to [content]; the returned function gives the checked one's index. */
private fun LinearLayout.radioChoices(labels: List<String>, checked: Int?): () -> Int? {
    val group = RadioGroup(context)
    labels.forEachIndexed { index, label ->
        group.addView(RadioButton(context).apply {
            // Ids start at 1 because a RadioGroup reports -1 when no button is checked.
            id = index + 1
            text = label
            // A null or out-of-range checked value leaves every button unchecked.
            isChecked = index == checked
        })
    }
    addView(group)
    // Id 3 gives index 2; -1 gives null.
    return { group.checkedRadioButtonId.takeIf { it > 0 }?.minus(1) }
}

/** Home, business, education or non-profit; the choice goes on with the profile. */
class AccountTypeFragment : MergeStepFragment() {
    override val title = "What do you use Norretec for?"
    override val message = "We set up your account for it."
    var userProfile: UserProfile? = null
    var onAccountTypeSelectedListener: ((AccountType, UserProfile?) -> Unit)? = null
    /**
     * Answers null until fill builds the buttons.
     */
    private var selected: () -> Int? = { null }

    override fun fill(content: LinearLayout) {
        // Preselects an earlier choice: Education, with ordinal 2, checks the third button.
        selected = content.radioChoices(AccountType.values().map { it.title }, userProfile?.accountType?.ordinal)
    }

    override fun onButton() {
        val type = selected()?.let { AccountType.values()[it] } ?: return
        // A fresh profile is made when none was given, so the listener always gets one carrying
        // the chosen type.
        val profile = userProfile ?: UserProfile()
        profile.accountType = type
        onAccountTypeSelectedListener?.invoke(type, profile)
    }
}

/** A trial user says whether the account is for one person or a team. */
class CompanyTypeFragment : MergeStepFragment() {
    override val title = "Who will use the account?"
    override val message = "You can invite your team later."
    var onContinueListener: ((UserProfile) -> Unit)? = null
    private var selected: () -> Int? = { null }

    override fun fill(content: LinearLayout) {
        selected = content.radioChoices(listOf("Just me", "My team"), null)
    }

    override fun onButton() {
        val choice = selected() ?: return
        // Index 0, Just me, becomes Home; index 1, My team, becomes Business.
        onContinueListener?.invoke(UserProfile(if (choice == 0) AccountType.Home else AccountType.Business))
    }
}

/** The company's name, industry and the user's job title. */
class CompanyInfoFragment : MergeStepFragment() {
    class CompanyInfo(val name: String?, val industry: String?, val jobTitle: String?)

    override val title = "About your company"
    override val message = "This is how your team will see the account."
    var userProfile: UserProfile? = null
    var onCompanyInfoSubmittedListener: ((CompanyInfo) -> Unit)? = null
    private val fields = ArrayList<EditText>()

    override fun fill(content: LinearLayout) {
        // Cleared so that a recreated view does not leave old fields ahead of the new ones, which
        // would shift the indices onButton reads.
        fields.clear()
        val profile = userProfile
        listOf("Company name" to profile?.name, "Industry" to profile?.industry, "Job title" to profile?.jobTitle)
            .forEach { (hint, value) ->
                fields.add(EditText(content.context).apply {
                    this.hint = hint
                    setText(value)
                    content.addView(this)
                })
            }
    }

    override fun onButton() {
        // Values follow the order of fill: name, industry, job title. Text that is only whitespace
        // becomes null.
        val values = fields.map { it.text.toString().trim().ifEmpty { null } }
        onCompanyInfoSubmittedListener?.invoke(CompanyInfo(values[0], values[1], values[2]))
    }
}

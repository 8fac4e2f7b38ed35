/*
 * Loads the survey on creation and sends the answer on submit. The repository is set before the
 * view is created, and both calls report through callbacks. Each callback is posted to the main
 * handler and ignored once the fragment is no longer added. Choices arrive as a JSON array and
 * become radio buttons with ids 1 to n. Submit reads the checked button's text and hides the form
 * after a successful answer.
 */
package ze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import ti.SurveyRepository
import zi.ActivityUtils

/** Shows the open survey's question with its choices, and sends the answer. */
class SurveyFragment : Fragment() {
    private var repository: SurveyRepository? = null

    fun setRepository(repository: SurveyRepository) {
        this.repository = repository
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a repository the layout stays as inflated and nothing loads.
        val repo = repository ?: return
        val progress = view.findViewById<ProgressBar>(R.id.surveyProgress)!!
        val title = view.findViewById<TextView>(R.id.surveyTitle)!!
        val question = view.findViewById<TextView>(R.id.surveyQuestion)!!
        val choices = view.findViewById<RadioGroup>(R.id.surveyChoices)!!
        val comment = view.findViewById<EditText>(R.id.surveyComment)!!
        val submit = view.findViewById<Button>(R.id.surveySubmit)!!
        val status = view.findViewById<TextView>(R.id.surveyStatus)!!
        view.findViewById<Button>(R.id.surveyClose)!!.setOnClickListener { activity?.onBackPressed() }
        repo.load { survey, error ->
            ActivityUtils.mainHandler().post {
                // getString needs an attached fragment, so callbacks arriving after detach stop
                // here.
                if (!isAdded) return@post
                progress.visibility = View.GONE
                if (survey == null) {
                    // Status 404 shows the no-survey message; any other error shows its own
                    // message.
                    status.text = if (error?.status == 404) getString(R.string.survey_none) else error?.message
                    status.visibility = View.VISIBLE
                    return@post
                }
                title.text = survey.optString("title")
                question.text = survey.optString("question")
                val list = survey.optJSONArray("choices")
                // A missing choices array gives zero buttons.
                for (i in 0 until (list?.length() ?: 0)) {
                    // Ids follow array order: the first choice gets id 1.
                    choices.addView(RadioButton(context).apply { id = i + 1; text = list!!.optString(i) })
                }
                comment.visibility = View.VISIBLE
                submit.visibility = View.VISIBLE
            }
        }
        submit.setOnClickListener {
            // When no button is checked, the id is -1, the lookup finds nothing, and choice is
            // null.
            val choice = view.findViewById<RadioButton?>(choices.checkedRadioButtonId)?.text?.toString()
            if (choice == null) {
                status.text = getString(R.string.survey_pick_one)
                status.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Disabled while sending, so a second tap can't send the answer twice.
            submit.isEnabled = false
            progress.visibility = View.VISIBLE
            repo.answer(choice, comment.text.toString()) { error ->
                ActivityUtils.mainHandler().post {
                    if (!isAdded) return@post
                    progress.visibility = View.GONE
                    status.visibility = View.VISIBLE
                    if (error == null) {
                        status.text = getString(R.string.survey_thanks)
                        // On success only the status stays visible.
                        listOf(title, question, choices, comment, submit).forEach { it.visibility = View.GONE }
                    } else {
                        status.text = error.message
                        // Re-enabled after an error so the user can retry.
                        submit.isEnabled = true
                    }
                }
            }
        }
    }
}

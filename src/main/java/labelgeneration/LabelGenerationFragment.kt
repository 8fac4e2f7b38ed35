/*
 * Collects the settings for a sheet of blank QR labels, then asks the backend through
 * QrCodeViewModel's older request to generate them. The values start from a LabelConfig and are
 * written back into that same object when the button is pressed, then validated. generate then
 * sends the request and watches the view model's job LiveData for a success or an error. After a
 * success, a copy of the config is saved in LabelSession so the next run starts from it. The
 * observer is registered with observeForever, so onDestroyView has to remove it.
 */
package labelgeneration

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.features.qrcodegeneration.viewmodel.QrCodeViewModel
import com.norretec.mythings.model.Resource
import com.norretec.mythings.model.Status
import com.norretec.mythings.network.request.login.qrlabelrequest.QrCodeRequest
import com.norretec.mythings.respository.remote.JobIdPoolingRepository
import com.norretec.mythings.respository.remote.PostQrCodeRepository
import com.norretec.mythings.respository.remote.QrCodeRepository
import helpers.session
import labelconfig.LabelConfig
import labelsession.LabelSession

/**
 * Makes blank QR labels through the older label request: a title (numbered per label), how many
 * sheets or labels, a size and the email the PDF goes to. The finished PDF's address is shown.
 */
class LabelGenerationFragment : Fragment() {
    /**
     * The form is filled from this object in onCreateView. setConfig therefore has to be called
     * before the view is built for its values to show up in the form.
     */
    private var config = LabelConfig()
    private var viewModel: QrCodeViewModel? = null
    /**
     * Holds the one observer that is currently registered, so that it can be removed before the
     * next request and when the view is destroyed.
     */
    private var observer: Observer<Resource<String>>? = null

    fun setConfig(config: LabelConfig) {
        this.config = config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.label_generation, container, false)
        val title = view.requireViewById<EditText>(R.id.labelTitleEditText)
        val quantity = view.requireViewById<EditText>(R.id.labelQuantityEditText)
        val email = view.requireViewById<EditText>(R.id.labelEmailEditText)
        val types = view.requireViewById<RadioGroup>(R.id.labelQuantityTypeGroup)
        val sizes = view.requireViewById<RadioGroup>(R.id.labelSizeGroup)
        val result = view.requireViewById<TextView>(R.id.labelResultTextView)
        val button = view.requireViewById<View>(R.id.labelGenerateButton)
        val progress = view.requireViewById<View>(R.id.labelProgressBar)
        // The size letters map to radio ids in both directions; a size that isn't in this map
        // shows as M.
        val sizeIds = mapOf("X" to R.id.labelSizeX, "S" to R.id.labelSizeS, "M" to R.id.labelSizeM, "L" to R.id.labelSizeL)
        title.setText(config.title)
        quantity.setText(config.quantity.toString())
        email.setText(config.email)
        // Every quantity type other than "labels" shows as sheets.
        types.check(if (config.quantityType == "labels") R.id.labelLabelsRadioButton else R.id.labelSheetsRadioButton)
        sizes.check(sizeIds[config.size] ?: R.id.labelSizeM)

        button.setOnClickListener {
            config.title = title.text.toString().trim()
            // A blank or non-numeric entry becomes 0, and the check below rejects it.
            config.quantity = quantity.text.toString().toIntOrNull() ?: 0
            config.email = email.text.toString().trim()
            config.quantityType = if (types.checkedRadioButtonId == R.id.labelLabelsRadioButton) "labels" else "sheets"
            // This reverse lookup turns the checked radio id back into a size letter, and falls
            // back to "M" when no known button is checked.
            config.size = sizeIds.entries.firstOrNull { it.value == sizes.checkedRadioButtonId }?.key ?: "M"
            // Being signed out is reported before any field is validated, and no request is sent.
            if (session().accessToken() == null) {
                result.setText(R.string.labels_sign_in)
                return@setOnClickListener
            }
            // A title, a quantity of at least 1 and a well-formed email are all required.
            if (config.title.isEmpty() || config.quantity <= 0 || !Patterns.EMAIL_ADDRESS.matcher(config.email).matches()) {
                result.setText(R.string.label_invalid)
                return@setOnClickListener
            }
            result.text = ""
            // The button stays disabled until generate reports back, so only one request can be
            // running at a time.
            button.isEnabled = false
            progress.visibility = View.VISIBLE
            generate { url, error ->
                progress.visibility = View.GONE
                button.isEnabled = true
                if (url != null) {
                    // A copy is stored so that later edits on this screen don't change the config
                    // that LabelSession remembers.
                    LabelSession.lastConfig = config.copy()
                    result.text = getString(R.string.label_ready, url)
                } else {
                    // The backend's own message is shown when there is one, with a generic failure
                    // text otherwise.
                    result.text = error ?: getString(R.string.label_failed)
                }
            }
        }
        return view
    }

    private fun generate(done: (String?, String?) -> Unit) {
        val api = NorretecApplication.instance().norretecApi()
        // The view model is created on the first press and reused on later ones.
        val model = viewModel ?: QrCodeViewModel(QrCodeRepository(api), JobIdPoolingRepository(api), PostQrCodeRepository(api))
            .also { viewModel = it }
        // Removing the previous observer keeps one press from calling done twice for the same
        // result.
        observer?.let { model.jobMutableLiveData.removeObserver(it) }
        // observeForever delivers the current value straight away. Skipping that exact object
        // stops the previous run's result from being reported as the outcome of this request.
        val stale = model.jobMutableLiveData.value
        val resultObserver = Observer<Resource<String>> { resource ->
            if (resource == null || resource === stale || !isAdded) return@Observer
            when (resource.status) {
                Status.SUCCESS -> done(resource.data, null)
                Status.ERROR -> done(null, resource.message)
                else -> Unit
            }
        }
        observer = resultObserver
        // observeForever is not tied to a lifecycle, which is why onDestroyView removes the
        // observer by hand.
        model.jobMutableLiveData.observeForever(resultObserver)
        model.createPreQrCode(QrCodeRequest.Builder()
            .email(config.email)
            .title(config.title)
            .quantity(config.quantity)
            .quantityType(config.quantityType)
            .size(config.size)
            .colorIndex(config.colorIndex)
            .titleCountEnabled(config.titleCountEnabled)
            .titleCountStart(config.titleCountStart)
            .startFrom(if (config.quantityType == "sheets") 1 else config.startFrom)
            .includeDuplicates(false)
            .duplicatesCount(0)
            .build())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removal is needed because an observer added with observeForever would otherwise
        // keep the fragment's views alive after they are destroyed.
        observer?.let { viewModel?.jobMutableLiveData?.removeObserver(it) }
        observer = null
    }
}

/*
 * Process-wide state for the export screens: an id counter, one cached Settings and one cached
 * exporter view model. Both caches are made on first use and reused until reset, which drops them
 * but leaves the counter running. Folder loads run one at a time on a single background thread.
 */
package md

import android.os.Handler
import android.os.Looper
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.db.local.entity.NodeEntity
import com.norretec.mythings.features.export.viewmodel.ExportOutputViewModel
import com.norretec.mythings.respository.remote.DropboxRepository
import com.norretec.mythings.respository.remote.ExportRepository
import com.norretec.mythings.respository.remote.JobIdPoolingRepository
import java.util.concurrent.Executors

/**
 * The export flow's state between its screens: the next export's id, the settings chosen last, and
 * the older program's exporter, which asks the backend for the file.
 */
object ExportSession {
    /** Where an export goes, with or without what is inside the folders, and a PDF's layout. */
    data class Settings(var email: String = "", var includeSubfolders: Boolean = true, var pdfAlbum: Boolean = false)

    /**
     * Never reset, so ids keep rising across flows; the first id is 1.
     */
    private var lastId = 0
    private var settings: Settings? = null
    private var exporter: ExportOutputViewModel? = null
    private val worker = Executors.newSingleThreadExecutor()

    fun createExportId(): Int = ++lastId

    /** The settings of this flow; a new flow starts with the signed-in user's email. */
    fun getSettings(): Settings = settings ?: Settings(NorretecApplication.instance().preferenceUtils().emailId ?: "")
        .also { settings = it }

    /** The older program's export view model, set up with [data]'s folders and settings. */
    fun exporter(data: ExportData): ExportOutputViewModel {
        val app = NorretecApplication.instance()
        val api = app.norretecApi()
        // Made on the first call and reused until reset; each call only overwrites the inputs set
        // below.
        val model = exporter ?: ExportOutputViewModel(ExportRepository(api), app.preferenceUtils(), DropboxRepository(api),
            JobIdPoolingRepository(api)).also { exporter = it }
        // The backend gets cloud ids as strings, e.g. 42 becomes "42".
        model.setNodeCloudIds(data.nodes.map { it.cloudId.toString() })
        model.setIncludeSubFolders(data.settings.includeSubfolders)
        model.setPdfAlbumType(data.settings.pdfAlbum)
        // Set to true on every call, whatever the settings hold.
        model.setEmailCheck(true)
        return model
    }

    /** The top folders that are in the cloud (only those can be exported), on the main thread. */
    fun loadFolders(done: (List<NodeEntity>) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        worker.execute {
            // blockingFirst waits on the worker thread for the first list; a cloudId of 0 marks a
            // folder not yet in the cloud.
            val folders = NorretecApplication.instance().database().nodeDao.getAllRootNodes(0).blockingFirst()
                .filter { it.cloudId != 0L }
            main.post { done(folders) }
        }
    }

    /**
     * The next getSettings call rereads the stored email, and the next exporter call builds a new
     * view model.
     */
    fun reset() {
        settings = null
        exporter = null
    }
}

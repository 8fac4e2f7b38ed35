package dl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that screen work launched from the lifecycle scope runs on: the main thread. */
@Suppress("ClassName")
object d1_2 {

    fun c(): CoroutineDispatcher = Dispatchers.Main
}

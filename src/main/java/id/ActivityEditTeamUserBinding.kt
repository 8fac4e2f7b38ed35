/*
 * Gives the edit team user screen typed references to fifteen views, including a nested progress
 * layout binding. Unlike the findViewById bindings, bind uses requireViewById, which exists from
 * API level 28 and throws IllegalArgumentException for a missing id instead of returning null.
 */
package id

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import com.norretec.mythings.customui.edittext.CustomTextInputLayout

/** Binding of res/layout/activity_edit_team_user.xml. */
class ActivityEditTeamUserBinding private constructor(
    val root: FrameLayout,
    val mainLayout: FrameLayout,
    val menuBar: FrameLayout,
    val toolbarContainer: FrameLayout,
    val nameInitialsTextView: TextView,
    val nameTextView: TextView,
    val emailTextView: TextView,
    val roleContainer: CustomTextInputLayout,
    val memberPermissionContainer: CustomTextInputLayout,
    val permissionsLayout: LinearLayout,
    val ownersAdminTextView: TextView,
    val showPermissionTextView: TextView,
    val recyclerView: RecyclerView,
    val saveButton: TextView,
    val progressLayout: ProgressLayoutBinding
) {
    companion object {
        /**
         * This inflate has no JvmOverloads, so Java callers pass all three arguments.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityEditTeamUserBinding {
            // Inflating against the parent without attaching gives the root the parent's layout
            // params. With a null parent, the root's own layout width and height attributes are
            // not applied.
            val view = inflater.inflate(R.layout.activity_edit_team_user, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each view's type is inferred from its constructor slot, so a view of another class under
         * that id fails here with a ClassCastException rather than later.
         */
        @JvmStatic
        fun bind(view: View): ActivityEditTeamUserBinding = ActivityEditTeamUserBinding(
            view as FrameLayout,
            view.requireViewById(R.id.mainLayout),
            view.requireViewById(R.id.menuBar),
            view.requireViewById(R.id.toolbarContainer),
            view.requireViewById(R.id.nameInitialsTextView),
            view.requireViewById(R.id.nameTextView),
            view.requireViewById(R.id.emailTextView),
            view.requireViewById(R.id.roleContainer),
            view.requireViewById(R.id.memberPermissionContainer),
            view.requireViewById(R.id.permissionsLayout),
            view.requireViewById(R.id.ownersAdminTextView),
            view.requireViewById(R.id.showPermissionTextView),
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.saveButton),
            ProgressLayoutBinding.bind(view.requireViewById(R.id.progressLayout))
        )
    }
}

/*
 * Shows a configured page as a vertical list of rows, with a background image and an action
 * button. onCreateView resolves the page by name and falls back to a page from history when the
 * page is neither of type 1 nor the toolbox class. It then configures the ListItemsHolder view
 * model before attaching its adapter. Any setup exception is logged and sent to Crashlytics, and
 * the view is still returned. onPause and onResume switch clicks off and on for both the button
 * and the adapter.
 */
package app.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionClickListener
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.services.DataManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.RecyclerViewBindingBase
import transformations.BackgroundTransformation
import app.list.ListItemsHolder
import app.pages.LayoutItemAdapter
import java.util.ArrayList

/** The list's row adapter, made once per holder from its row layout. */
internal val ListItemsHolder.adapter: LayoutItemAdapter
    get() = rowAdapter as? LayoutItemAdapter ?: LayoutItemAdapter(layoutId, this).also { rowAdapter = it }

class ListViewFragment : InjectedFragmentWithExtra() {

    private lateinit var binding: RecyclerViewBindingBase

    /**
     * The view model is scoped to this fragment and created on the first read of viewModel. The
     * factory calls requireActivity() only at that point, and the holder keeps its cached adapter
     * across view recreation.
     */
    private val viewModelProvider = viewModels<ListItemsHolder> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }
    val viewModel: ListItemsHolder get() = viewModelProvider.value

    /**
     * This row layout is replaced by the itemView argument; Bundle.getInt returns 0 when arguments
     * exist but lack that key.
     */
    private var id = R.layout.item_list_view

    var page: Page? = null
    private var pageName: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply {
            id = requireArguments().getInt("itemView")
            pageName = requireArguments().getString("pageName")
        }
        val activity = activity as MainActivity
        val pages = config.pages

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_view, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        activity.setDrawerLocked(false)
        try {
            // A page set beforehand is kept if it already has listItems; otherwise it is looked up
            // by pageName in config.pages.
            if (page?.listItems == null && pageName != null && pages != null) {
                page = pages.find { it.name == pageName }
            }
            // Setup continues with a null page. The button stays GONE because the branch below
            // changes only its text, enabled state and listener.
            if (page == null) {
                binding.actionButton.visibility = View.GONE
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("page is null on list fragment"))
                val message = "Page is Null, page name supposed to be $pageName"
                if (MainApplication.hasInstance()) {
                    val application = MainApplication.getInstance()
                    if (DataManager(application).shouldLogData()) {
                        Log.e("ListViewFrag", message)
                    }
                }
            }

            // When there is no backgroundImage or the icon lookup returns 0, the view gets a plain
            // black background; a loaded image is not cached on disk.
            val backgroundResource = page?.backgroundImage?.let { activity.getIconResourceId(it) } ?: 0
            if (backgroundResource != 0) {
                Glide.with(activity).load(backgroundResource)
                    .apply(RequestOptions.bitmapTransform(BackgroundTransformation(27, false)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.avatar)
            } else {
                binding.avatar.setBackgroundColor(
                    resources.getColor(
                        R.color.black,
                        resources.newTheme()
                    )
                )
            }
            // The button starts disabled here and is enabled in onResume, which runs after
            // onCreateView.
            if (page?.pageClass != "GoOutdoorsToolboxPage") {
                binding.actionButton.text = page?.buttonLabel
                binding.actionButton.isEnabled = false
                binding.actionButton.setOnClickListener(
                    ActionClickListener(
                        pages,
                        this,
                        activity,
                        5
                    )
                )
            } else {
                binding.actionButton.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = page?.title
            }

            // Fall back to the most recent list page in the history, or else open the home page
            if (page?.type != 1 && page?.pageClass != "GoOutdoorsToolboxPage") {
                // Because page is replaced only here, the button label and background above come
                // from the original page, while the list uses the fallback. A null history entry
                // throws at !! and ends in the catch below.
                val homePage = activity.pageHistory.findLast { it!!.type == 1 }
                if (homePage != null) {
                    page = homePage
                } else {
                    val homePage = config.pages?.find { it.pageClass == "GoOutdoorsHomePage" }
                    if (homePage != null) {
                        // Navigation is requested, but this method continues and still builds the
                        // list from the current page.
                        activity.changeFragmentByPage(homePage)
                    }
                }
            }

            val font = context?.resources?.getFont(R.font.roboto_medium)
            val iconList: ArrayList<Int?> = arrayListOf()
            val nameList: ArrayList<String?> = arrayListOf()
            page?.listItems?.let {
                for (item in it) {
                    item.icon?.let {
                        iconList.add(activity.getIconResourceId(it))
                    }
                    // Every item adds an entry, null icons included, so nameList stays
                    // index-aligned with listItems; the holder receives this list.
                    nameList.add(item.icon)
                }
            }

            viewModel.typeface = font
            // layoutId must be set before the first read of viewModel.adapter below, because the
            // extension builds the adapter from it once and caches it.
            viewModel.layoutId = id
            viewModel.iconList = nameList
            viewModel.items = page?.listItems
            viewModel.refresh()

            binding.listView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            binding.listView.adapter = viewModel.adapter
            viewModel.liveData.observe(this.viewLifecycleOwner) {
                it.callback()
            }
            // A tapped row opens the page it redirects to.
            viewModel.clickedItem.observe(this.viewLifecycleOwner, app.form.ActionDispatcher(8, this, activity))
        } catch (e: Exception) {
            val message = "Error in OnCreate :\n ${e.message}"
            if (MainApplication.hasInstance()) {
                val application = MainApplication.getInstance()
                if (DataManager(application).shouldLogData()) {
                    Log.e("ListViewFragment", message)
                }
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // If setup failed before the adapter was first read, this read creates it.
        val adapter = viewModel.adapter
        binding.actionButton.isEnabled = false
        adapter.clickEnabled = false
    }

    override fun onResume() {
        super.onResume()
        val adapter = viewModel.adapter
        binding.actionButton.isEnabled = true
        adapter.clickEnabled = true
    }

}

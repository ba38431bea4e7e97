/*
 * Shows the current page's list items in a vertical RecyclerView whose adapter comes from a view
 * model built by FormViewModelFactory. The factory is given the injected provider, the current
 * page and the icon resource id list.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.obletro.ui.ActionDispatcher
import app.obletro.ui.CallbackObserver
import app.databinding.RecyclerBindingBase
import app.di.ScopedProviderM
import app.forms.FormViewModelFactory
import app.list.ImageItemViewModelBase
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import javax.inject.Inject

class ModuleListFragment() : BaseFragment() {
    /**
     * Lazy, so the activity is read only on first use. The factory forces it with !!, so a null
     * current page throws when the view model is first built.
     */
    private val page = lazy { (activity as MainActivity).currentPage }
    private lateinit var binding: RecyclerBindingBase
    private val iconResIds = ArrayList<Int>()

    /**
     * Built on first access in onViewCreated, which comes after iconResIds has been filled, so the
     * factory receives the filled list.
     */
    val viewModel: ImageItemViewModelBase by viewModels(
        factoryProducer = {
            FormViewModelFactory(assistedFactory, page.value!!, iconResIds, 1)
        }
    )

    @Inject
    lateinit var assistedFactory: ScopedProviderM

    override fun injectDependencies() {
        super.injectDependencies()
        // The page's own member: the view-model factory's provider (ServiceFactory variant 10).
        assistedFactory = (generatedComponent() as app.di.AppComponent).lazyProvider10.get() as ScopedProviderM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setCustomBallVisible(false)
        // Inflated without attaching to the container, because the fragment attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.common_list_scroll, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items without an icon get 0 so positions stay aligned with the list items.
        (activity as MainActivity).currentPage?.listItems?.forEach { item ->
            item.icon?.let { icon ->
                iconResIds.add((activity as MainActivity).getIconResourceId(icon))
            } ?: run {
                iconResIds.add(0)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ModuleListFragment.context)
            adapter = viewModel.adapter
        }
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed even if
        // the fragment itself lives on.
        viewModel.events.observe(viewLifecycleOwner, CallbackObserver(21, ActionDispatcher(16, this)::invoke))
    }
}

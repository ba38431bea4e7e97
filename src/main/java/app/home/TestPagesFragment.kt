/*
 * Lists the configured pages whose URL contains the app's base URL string, shown against the
 * stored test environment. Rows are separated by dividers, and one button is handled by
 * SwitchClickListener with code 13.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.pages.DividerItemDecoration
import app.pages.EnvironmentPageAdapter
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Page
import app.databinding.AbstractButtonRecyclerBinding
import app.maps.ui.SwitchClickListener

class TestPagesFragment : TestPagesFragmentBase() {

    private var binding: AbstractButtonRecyclerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.modules_environment_dialog_fragment_layout, container, false)

        // removeSuffix drops a single trailing dot, so "a.b." becomes "a.b". The case-sensitive
        // match below skips pages without a url.
        val urlPart: String = getString(R.string.base_url).removeSuffix(".")
        var pages: List<Page>? =
            config.pages?.filter {
                return@filter (it.url != null && it.url?.contains(urlPart, false) == true)
            }

        val env = dataManager.getTestEnvironment()

        binding?.recyclerView?.apply {

            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(DividerItemDecoration(context))
            // When config has no page list, the adapter gets an empty list.
            adapter = EnvironmentPageAdapter(
                pages ?: emptyList(), config, env
            )
        }

        binding?.button?.setOnClickListener(SwitchClickListener(13, this))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has already read config and dataManager.
        this.injectDependencies()
    }
}

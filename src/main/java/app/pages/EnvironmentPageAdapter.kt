/*
 * Binds each page to a two-text row. The second text shows the page title, and the first labels
 * the environment the page's URL resolves to, or "Production" when none does. The environment is
 * found by having the adapter's environment build a URL from the page URL and the configured
 * prefixes, then comparing that result with the page's own URL and its subdomain. The label's
 * background tint, and for some prefixes a black text colour, is chosen from the environment's URL
 * prefix.
 */
package app.pages

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTwoTextBinding
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.utilities.AppUtils

class EnvironmentPageAdapter(val pages: List<Page>, val config: Config?, val environment: AppEnvironment?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AbstractTwoTextBinding.inflate(inflater, parent, false)
        // Every row uses the same layout, so viewType is not consulted.
        return HarvestFilterBottomSheet(this, binding)
    }

    override fun getItemCount(): Int { return pages.size }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as HarvestFilterBottomSheet

        val page = pages[position]

        val binding = viewHolder.binding

        binding.secondText.text = page.title

        val config = viewHolder.adapter.config

        // Holds the URL prefixes of all configured environments, null entries included. It is null
        // when config or its settings are missing.
        val prefixes = config?.generalSettings?.environments?.map { environment -> environment.urlPrefix }

        // This is null when the page has no URL, the adapter has no environment, or
        // constructWebPageUrl returns null. Otherwise the check below decides between null and an
        // environment.
        val environment = page.url?.let { url ->

            val environment = viewHolder.adapter.environment

            environment?.constructWebPageUrl(url, prefixes?.filterNotNull())
        }?.let { pageUrl ->

            // an unchanged URL without a matching known prefix counts as production
            if (pageUrl == page.url && (prefixes.isNullOrEmpty() || prefixes.none { prefix ->
                    val subdomain = AppUtils.getSubdomain(pageUrl)
                    // A null prefix becomes the empty string, which matches any non-null
                    // subdomain. This comparison is case-sensitive, while the one below ignores
                    // case.
                    subdomain != null && subdomain.startsWith(prefix ?: "", false)
                })) {
                null
            } else {
                // This branch is reached when the built URL differs from the page URL or a prefix
                // matched the subdomain. The adapter's own environment is preferred when set.
                viewHolder.adapter.environment ?: viewHolder.adapter.config?.generalSettings?.environments?.firstOrNull { environment ->
                    val subdomain = AppUtils.getSubdomain(page.url ?: return@firstOrNull false) ?: return@firstOrNull false
                    subdomain.startsWith(environment.urlPrefix ?: "test", true)
                }
            }
        }

        binding.firstText.let { textView ->

            if (environment != null) {

                textView.text = environment?.title

                // Order matters, and a null prefix is read as "test". For example, the prefix
                // "uat-test" contains "test", so it turns green before the "uat" case is tried.
                when {
                    (environment.urlPrefix ?: "test").startsWith("base", true) -> {
                        textView.backgroundTintList = ColorStateList.valueOf(Color.MAGENTA)
                    }

                    (environment.urlPrefix ?: "test").contains("test", true) -> {
                        textView.backgroundTintList = ColorStateList.valueOf(Color.GREEN)
                        textView.setTextColor(Color.BLACK)
                    }

                    (environment.urlPrefix ?: "test").startsWith("uat", true) -> {
                        textView.backgroundTintList = ColorStateList.valueOf(Color.YELLOW)
                        textView.setTextColor(Color.BLACK)
                    }

                    (environment.urlPrefix ?: "test").startsWith("lt", true) -> {
                        textView.backgroundTintList = ColorStateList.valueOf(Color.BLUE)
                    }

                    (environment.urlPrefix ?: "test").startsWith("ts", true) -> {
                        textView.backgroundTintList = ColorStateList.valueOf(Color.CYAN)
                        textView.setTextColor(Color.BLACK)
                    }

                    else -> {
                        textView.backgroundTintList = ColorStateList.valueOf(Color.GRAY)
                    }
                }
            } else {
                textView.text = "Production"
            }
        }
    }
}

/*
 * Shows one of seven kinds of license-related list, picked by the constructor's kind, from lists
 * held by LicenseViewViewModel. getItemCount reads the size of the list that matches kind.
 * onCreateViewHolder inflates the layout for that kind and wraps it in the matching holder.
 * onBindViewHolder casts the holder back to that same type. Kinds 1 to 4 and the fallback pass the
 * view model and position to a data-binding layout, which fills itself in. Kinds 0 and 5 read the
 * list item themselves and set each view by hand.
 */
package app.license.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractLicenseDetailBinding
import app.databinding.LicenseDatesBinding
import app.databinding.LicenseGroupBinding
import app.databinding.LicenseViewBinding
import app.databinding.ItemCustomerlicenseViewBinding
import app.databinding.LicenseViewBindingImpl
import app.databinding.TableRowsBinding
import app.ui.ClickDispatcher
import app.databinding.ItemLicenseApplicationBinding
import app.util3.AppHelpers
import androidx.viewbinding.ViewBindings
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel
import com.talderix.gooutdoors.services.toDate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * kind is a val, so one adapter only ever creates and binds one holder type, which keeps the casts
 * in onBindViewHolder in line with onCreateViewHolder; values from 6 up all use the last branch.
 */
class LicenseListAdapter(val viewModel: LicenseViewViewModel, val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kinds 0 and 5 count a null list as empty, while every other kind needs its list to be
     * non-null whenever RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> viewModel.holderFilter.value?.size ?: 0
            1 -> viewModel.sortOrder.value!!.size
            2 -> viewModel.filterState.value!!.size
            3 -> viewModel.issuedFilter.value!!.size
            4 -> viewModel.stateFilter.value!!.size
            5 -> viewModel.typeFilter.value?.size ?: 0
            else -> viewModel.expiredFilter.value!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val viewHolder = holder as ApplicationHolder
                // If the list is null, item is null, and the text views are given null or whatever
                // concatTwo makes of a null second part.
                val item = viewHolder.adapter.viewModel.holderFilter.value?.get(position)
                with(viewHolder.binding) {
                    (nameText as TextView).text = item?.displayName
                    (seasonText as TextView).text = AppHelpers.concatTwo("Season: ", item?.season)
                    (categoryText as TextView).text = AppHelpers.concatTwo("Category: ", item?.speciesDescription)
                    val actionButton = button as Button
                    // This is checked again on every bind, so a recycled row shows or hides the
                    // button from the current firstLoad value, not from what it showed before.
                    actionButton.visibility = if (viewHolder.adapter.viewModel.firstLoad) View.VISIBLE else View.GONE
                    actionButton.setOnClickListener(ClickDispatcher(10, viewHolder.adapter, item))
                }
            }
            1 -> {
                // The colour starts as white on each bind, so a recycled row never keeps a tint
                // from an earlier license. With the setting on and getLicense(position) having a
                // validThroughDate, the configured colour is used; otherwise it stays "#FFFFFF".
                var bc = "#FFFFFF"
                val viewHolder = holder as LicenseHolder
                val model = viewModel
                with(viewHolder.binding as ItemCustomerlicenseViewBinding) {
                    viewModel = model
                    this.position = position

                    // Licenses with a valid-through date get the configured background colour
                    val s = model.config?.goOutdoorsLicenseSettings?.showValidThroughLicenses
                    // The setting is a nullable Boolean, so a missing config, missing settings or
                    // a missing flag all leave the white default.
                    if (s != null && s  == true) {
                        val m = model.getLicense(position)
                        if (m?.validThroughDate != null)
                            bc = model.config?.goOutdoorsLicenseSettings?.backgroundColorValidThroughLicenses ?: "#FFFFFF"
                    }
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so the configured colour must be in a form it accepts.
                    val c = Color.parseColor(bc)
                    container.backgroundTintList = ColorStateList.valueOf(c)
                    // Running the pending bindings now puts the bound values in the views before
                    // RecyclerView measures and draws the row, instead of on the next frame.
                    executePendingBindings()
                }
            }
            2 -> {
                val viewHolder = holder as ProfileHolder
                with(viewHolder.binding) {
                    viewModel = this@LicenseListAdapter.viewModel
                    this.position = position
                    executePendingBindings()
                }
            }
            3 -> {
                val viewHolder = holder as DetailHolder
                with(viewHolder.binding) {
                    mViewModel = this@LicenseListAdapter.viewModel
                    mPosition = position
                    executePendingBindings()
                }
            }
            4 -> {
                val viewHolder = holder as GroupHolder
                with(viewHolder.binding) {
                    viewModel = this@LicenseListAdapter.viewModel
                    this.position = position
                    executePendingBindings()
                }
            }
            5 -> {
                val viewHolder = holder as VesselHolder
                val item = viewHolder.adapter.viewModel.typeFilter.value?.get(position)
                // All three rows are hidden first and then shown one at a time as their values
                // turn out to be present, so a recycled holder never shows rows left over from an
                // earlier vessel.
                viewHolder.binding.firstRow.visibility = View.GONE
                viewHolder.binding.secondRow.visibility = View.GONE
                viewHolder.binding.thirdRow.visibility = View.GONE
                item?.let {
                    val hin = it.vesselNumber
                    if (hin != null) {
                        viewHolder.binding.thirdRow.visibility = View.VISIBLE
                        viewHolder.binding.thirdText.text = hin
                    }

                    val s = it.HIN
                    if (s != null) {
                        viewHolder.binding.secondRow.visibility = View.VISIBLE
                        viewHolder.binding.firstText.text = s
                    }
                    val r = it.expiration
                    if (r != null) {
                        // If toDate returns null, the expiration row stays hidden.
                        r.toDate()?.let { date ->
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            // With a fixed pattern and Locale.US, the text stays the same whatever
                            // the device locale is.
                            val formattedDate = sdf.format(date)
                            viewHolder.binding.secondText.text = formattedDate
                            viewHolder.binding.firstRow.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                val viewHolder = holder as StatusHolder
                with(viewHolder.binding) {
                    viewModel = this@LicenseListAdapter.viewModel
                    this.position = position
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * viewType is not used; the layout and holder come only from kind, because getItemViewType is
     * not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                // Kind 0 builds its binding by hand: it looks up each child and passes all four to
                // ItemLicenseApplicationBinding only when every one of them is found.
                val view = LayoutInflater.from(parent.context).inflate(2131623969, parent, false)
                // Tracks which child view was not found, for the error message
                var missingId = 2131427476
                val categoryView = ViewBindings.findChildViewById<TextView>(view, 2131427476)
                if (categoryView != null) {
                    missingId = 2131427477
                    val nameView = ViewBindings.findChildViewById<TextView>(view, 2131427477)
                    if (nameView != null) {
                        missingId = 2131427478
                        val seasonView = ViewBindings.findChildViewById<TextView>(view, 2131427478)
                        if (seasonView != null) {
                            missingId = 2131427973
                            val button = ViewBindings.findChildViewById<Button>(view, 2131427973)
                            if (button != null) {
                                // The inflated root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                val binding = ItemLicenseApplicationBinding(view as LinearLayout, categoryView, nameView, seasonView, button)
                                return ApplicationHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                // LicenseHolder stores this abstract binding type, but kind 1 in onBindViewHolder
                // casts it to ItemCustomerlicenseViewBinding, so the layout must inflate to that
                // class.
                val binding = DataBindingUtil.inflate<AbstractLicenseDetailBinding>(
                    LayoutInflater.from(parent.context),
                    2131624090,
                    parent,
                    false
                )
                return LicenseHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<LicenseViewBinding>(LayoutInflater.from(parent.context), 2131624112, parent, false, null)
                return ProfileHolder(binding)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<LicenseDatesBinding>(LayoutInflater.from(parent.context), 2131624091, parent, false, null)
                return DetailHolder(binding)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<LicenseGroupBinding>(LayoutInflater.from(parent.context), 2131624105, parent, false, null)
                return GroupHolder(binding)
            }
            5 -> {
                val binding = DataBindingUtil.inflate<TableRowsBinding>(LayoutInflater.from(parent.context), 2131624221, parent, false, null)
                return VesselHolder(this, binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LicenseViewBindingImpl>(LayoutInflater.from(parent.context), 2131624108, parent, false, null)
                // Unlike the branches above, this one has no return; the holder is the value of
                // the last expression and so becomes the result of the when.
                StatusHolder(binding)
            }
        }
    }
}

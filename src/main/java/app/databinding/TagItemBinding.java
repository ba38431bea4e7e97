/*
 * Binds one harvest tag card in a list. It reads the tag at `index` from `ENotchPageViewModel`,
 * along with the tag's `HarvestTagState` entries and the config's game-check settings, and writes
 * texts, visibilities, colors and a background into the card's views. Work is tracked in
 * `mDirtyFlags`: `invalidateAll` sets bit 8, and `onFieldChange` sets bit 1 when the observed
 * filter LiveData changes. `executeBindings` takes the flags under a lock and recomputes up to
 * three groups: tag-derived values (mask 0xE), config-derived labels (mask 0xC) and filter-derived
 * expire-date visibility (mask 0xD). The constructor maps the views, hands most of them to the
 * base class, then calls `invalidateAll` so the first pass binds everything.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.harvest.TagStackFilter;
import app.search2.StringUtils;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings;
import com.talderix.gooutdoors.models.HarvestLimit;
import com.talderix.gooutdoors.models.HarvestLimits;
import com.talderix.gooutdoors.models.HarvestTag;
import com.talderix.gooutdoors.models.HarvestTagState;
import com.talderix.gooutdoors.models.StackTag;
import com.talderix.gooutdoors.models.TagFilter;
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel;
import com.talderix.gooutdoors.utilities.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TagItemBinding
  extends TagItemBindingBase
{
  /**
   * Maps view ids found without a binding tag to slots in the array that `mapBindings` fills. Slot
   * 21 is passed to the base constructor as its last `ImageView`.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-work bits, read and written only inside `synchronized (this)`. The constructor's
   * `invalidateAll` replaces the initial all-ones value with 8 before the first bind.
   */
  public long mDirtyFlags = -1L;
  /**
   * These views are held only here and come from array slots 1, 2, 9, 10 and 12. The base class
   * holds the named views, such as `expireDateText`.
   */
  public final ConstraintLayout mboundView1;
  public final TextView mboundView10;
  public final LinearLayout mboundView12;
  public final TextView mboundView2;
  public final TextView mboundView9;
  
  static
  {
    // Each entry is a view id paired with the array slot its view is stored in.
    sViewsWithIds.put(2131427990, 21);
    sViewsWithIds.put(2131428298, 22);
    sViewsWithIds.put(2131428063, 23);
    sViewsWithIds.put(2131427778, 24);
  }
  
  /**
   * Twenty-five slots are allocated so that the highest slot, 24, fits.
   */
  public TagItemBinding(View paramView)
  {
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 25, null, sViewsWithIds));
  }
  
  /**
   * The array slots are cast and passed in the exact order the base constructor declares its
   * views. Changing a slot number here must match the layout's mapping.
   */
  private TagItemBinding(View paramView, Object[] paramArrayOfObject)
  {
    super(null, paramView, (TextView)paramArrayOfObject[17], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[16], (TextView)paramArrayOfObject[13], (TextView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[19], (ConstraintLayout)paramArrayOfObject[18], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[20], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[21]);
    // This clears the binding tags that `mapBindings` used to fill the array, so the views carry
    // no leftover tag values.
    this.outOfSeasonText.setTag(null);
    this.seasonReachedText.setTag(null);
    this.seasonNumbersText.setTag(null);
    this.stackNoAvailableText.setTag(null);
    this.stackLabelText.setTag(null);
    this.suspendedView.setTag(null);
    this.notchStatusView.setTag(null);
    this.notchUnavailableView.setTag(null);
    this.expireDateText.setTag(null);
    this.huntText.setTag(null);
    this.licenseDescriptionText.setTag(null);
    this.seasonStatusText.setTag(null);
    this.startDateText.setTag(null);
    this.tagDisplayNumberText.setTag(null);
    this.tagNumberText.setTag(null);
    ((CardView)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = ((ConstraintLayout)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView10 = ((TextView)paramArrayOfObject[10]);
    this.mboundView10.setTag(null);
    this.mboundView12 = ((LinearLayout)paramArrayOfObject[12]);
    this.mboundView12.setTag(null);
    this.mboundView2 = ((TextView)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    this.mboundView9 = ((TextView)paramArrayOfObject[9]);
    this.mboundView9.setTag(null);
    // This links the binding to the root view. `invalidateAll` then schedules the first full pass,
    // with flags equal to 8.
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Recomputes only the value groups whose dirty bits are set, then writes them to the views.
   * Values from one group are never written by another group's branch, so the zero or null
   * defaults in the skipped branches never reach a view.
   */
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    // The flags are copied and cleared atomically, so a change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Both inputs are read once into locals, so the whole pass works on one snapshot even if the
    // fields change meanwhile.
    Integer boxedIndex = this.index;
    ENotchPageViewModel model = this.viewModel;
    // Mask 0xE covers every dirty bit except 1, which onFieldChange sets on a filter change. So a filter
    // change alone skips all tag-derived values. After invalidateAll the flags are 8, and 8 & 0xE
    // = 8, so everything is recomputed.
    long tagDirty = dirtyFlags & 0xEL;
    int position;
    // `safeUnbox` turns a null index into 0, so a missing index reads the first tag.
    if (tagDirty != 0L) {
      position = ViewDataBinding.safeUnbox(boxedIndex);
    } else {
      position = 0;
    }
    Boolean showDueDate = null;
    int notchedFilter;
    String seasonNumbersLabel;
    int startDateVisibility;
    int confirmationVisibility;
    int tagDisplayNumberVisibility;
    String seasonStatusLabel;
    int notchVisibility;
    String confirmationNumberFormatted;
    String notchedDateFormatted;
    String theTagNumber;
    String licenseDescriptionAttribute;
    String expireDateFormatted;
    String theTagDisplayNumber;
    int stackNoAvailableColor;
    int expireDateColor;
    int notchedDateVisibility;
    int suspendedVisibility;
    String huntLabel;
    int outOfSeasonVisibility;
    int tagNumberVisibility;
    String outOfSeasonLabel;
    String startDateFormatted;
    int seasonReachedShown;
    int notchUnavailableVisibility;
    int stackLabelVisibility;
    String stackNoAvailableLabel;
    String seasonReachedLabel;
    int backgroundColor;
    int huntVisibility;
    int seasonReachedVisibility;
    int stackedLabelVisibility;
    int licenseDescriptionVisibility;
    int stackNoAvailableVisibility;
    int seasonStatusVisibility;
    int seasonNumbersVisibility;
    String labelFormatted;
    int stackLabelColor;
    String speciesName;
    // Entered whenever any of bits 1, 2, 4 or 8 is set. When only bit 1 is set (a filter change),
    // just the filter section below does real work.
    if ((0xFL & dirtyFlags) != 0L)
    {
      if (tagDirty != 0L)
      {
        int tagInactive;
        boolean notNotched;
        boolean inSeason;
        HarvestTag tag;
        int stackRanOut;
        Config config;
        // With no model, the else branch sets every tag value to 0 or null.
        if (model != null)
        {
          // A tag counts as inactive when its stack ran out or its state says it is not active.
          HarvestTag activeTag = model.getTag(position);
          // A stacked tag whose stack has run out is marked inactive without looking at its
          // states.
          if (!activeTag.isStacked(model.getConfig()) || !activeTag.hasStackRanOut())
          {
            List states = model.getTagStatuses();
            if (states != null)
            {
              // This is a linear search for the first state whose tag id equals this tag's id.
              // `found` stays null when none matches.
              Iterator iterator = states.iterator();
              Object found;
              do
              {
                if (!iterator.hasNext())
                {
                  found = null;
                  break;
                }
                found = iterator.next();
              } while (((HarvestTagState)found).getTagId() != activeTag.getId().intValue());
              HarvestTagState state = (HarvestTagState)found;
              // Only a matching state that reports not active makes the tag inactive. A missing
              // state or a null list leaves it active.
              if (state != null && !state.isTagActive()) {
                tagInactive = 1;
              } else {
                tagInactive = 0;
              }
            }
            else
            {
              tagInactive = 0;
            }
          }
          else
          {
            tagInactive = 1;
          }
          Config descriptionConfig = model.getConfig();
          GoOutdoorsGameCheckSettings descriptionSettings;
          String descriptionAttribute;
          // The description is shown only when the config enables hunt description units and the
          // tag's description attribute is non-blank. Any null along the chain hides it (8).
          if (descriptionConfig != null
              && (descriptionSettings = descriptionConfig.getGoOutdoorsGameCheckSettings()) != null
              && descriptionSettings.getDisplayHuntDescriptionUnit()
              && (descriptionAttribute = model.getTag(position).getLicenseDescriptionAttribute()) != null
              && !StringUtils.isBlank(descriptionAttribute)) {
            licenseDescriptionVisibility = 0;
          } else {
            licenseDescriptionVisibility = 8;
          }
          HarvestTag stackedTag = model.getTag(position);
          List stackStates = model.getTagStatuses();
          // This defaults to an empty string, so the season numbers text is "" unless every step
          // below succeeds.
          seasonNumbersLabel = "";
          if (stackStates != null)
          {
            // This finds the first state whose tag id is any of the ids in this tag's stack, not
            // only the tag's own id.
            Iterator iterator = stackStates.iterator();
            Object found;
            HarvestTagState candidate;
            do
            {
              if (!iterator.hasNext())
              {
                found = null;
                break;
              }
              found = iterator.next();
              candidate = (HarvestTagState)found;
            } while (!stackedTag.getAllStackedTagIds().contains(candidate.getTagId()));
            HarvestTagState stackState = (HarvestTagState)found;
            if (stackState != null)
            {
              Config stackConfig = model.getConfig();
              if (stackConfig != null)
              {
                GoOutdoorsGameCheckSettings stackSettings = stackConfig.getGoOutdoorsGameCheckSettings();
                if (stackSettings != null)
                {
                  HarvestLimits stackLimits = stackSettings.getHarvestLimits();
                  if (stackLimits != null)
                  {
                    int stackNotchedCount = stackedTag.getStackNotchedCount();
                    HarvestLimit activeLimit = stackState.getActiveLimit();
                    // For example, 2 notched tags in the stack and an active limit of 5 give
                    // `seasonNumbersLabelFormatted(2, 5)`. A state with no active limit passes 0
                    // as the limit. A null result keeps the empty label.
                    String formattedLabel = stackLimits.seasonNumbersLabelFormatted(stackNotchedCount,
                        activeLimit != null ? activeLimit.getLimit() : 0);
                    if (formattedLabel != null) {
                      seasonNumbersLabel = formattedLabel;
                    }
                  }
                }
              }
            }
          }
          HarvestTag seasonTag = model.getTag(position);
          // The start date shows only for a tag that is neither in season nor expired.
          if (!seasonTag.isInSeason() && !seasonTag.isTagExpired()) {
            startDateVisibility = 0;
          } else {
            startDateVisibility = 8;
          }
          HarvestTag labelTag = model.getTag(position);
          Config labelLimitsConfig = model.getConfig();
          GoOutdoorsGameCheckSettings labelLimitsSettings;
          HarvestLimits labelLimits;
          List labelStates;
          Config labelStackConfig;
          GoOutdoorsGameCheckSettings labelStackSettings;
          StackTag labelStackTag;
          // Shown when the harvest-limit path does not apply and the stack settings do. The
          // harvest-limit path fails to apply when config, settings or limits are missing, limits
          // are disabled, there is no state list, or no state passes `TagStackFilter` mode 0. The
          // stack settings apply when the tag is stacked and at least one of the notched,
          // available or total numbers is enabled.
          if ((labelLimitsConfig == null
              || (labelLimitsSettings = labelLimitsConfig.getGoOutdoorsGameCheckSettings()) == null
              || (labelLimits = labelLimitsSettings.getHarvestLimits()) == null
              || !labelLimits.isEnabled() || (labelStates = model.getTagStatuses()) == null
              || !AppUtils.anyMatch(labelStates, new TagStackFilter(labelTag, 0)))
              && (labelStackConfig = model.getConfig()) != null
              && (labelStackSettings = labelStackConfig.getGoOutdoorsGameCheckSettings()) != null
              && (labelStackTag = labelStackSettings.getStackTag()) != null
              && labelTag.isStacked(model.getConfig()) && (labelStackTag.getShowNotchedNumber()
              || labelStackTag.getShowAvailableNumber() || labelStackTag.getShowTotalNumber())) {
            stackLabelVisibility = 0;
          } else {
            stackLabelVisibility = 8;
          }
          Config huntConfig = model.getConfig();
          if (huntConfig != null)
          {
            GoOutdoorsGameCheckSettings huntSettings = huntConfig.getGoOutdoorsGameCheckSettings();
            // The hunt line needs the hunt description unit setting. It is then shown when either
            // the hunt area name or the event display id is non-blank.
            if (huntSettings != null && huntSettings.getDisplayHuntDescriptionUnit())
            {
              String huntAreaName = model.getTag(position).getHuntAreaName();
              if (huntAreaName == null || StringUtils.isBlank(huntAreaName))
              {
                String eventDisplayId = model.getTag(position).getEventDisplayID();
                if (eventDisplayId == null || StringUtils.isBlank(eventDisplayId)) {
                  huntVisibility = 8;
                } else {
                  huntVisibility = 0;
                }
              }
              else
              {
                huntVisibility = 0;
              }
            }
            else
            {
              huntVisibility = 8;
            }
          }
          else
          {
            huntVisibility = 8;
          }
          // This drives both the notched-date visibility and a dirty bit set further down.
          notNotched = !model.getTag(position).getNotched();
          seasonStatusVisibility = !model.getTag(position).isInSeason() ? 0 : 8;
          // The unavailable view is hidden only when the tag action is not visible (non-zero) and
          // the tag is in season. It is shown in every other case.
          notchUnavailableVisibility = model.getTagActionVisibility(position) != 0 && model.getTag(position).isInSeason() ? 8 : 0;
          config = model.getConfig();
          // This selects the card background color further down.
          inSeason = model.getTag(position).isInSeason();
          List reachedStates = model.getTagStatuses();
          if (reachedStates != null)
          {
            Iterator iterator = reachedStates.iterator();
            Object found;
            HarvestTagState candidate;
            do
            {
              if (!iterator.hasNext())
              {
                found = null;
                break;
              }
              found = iterator.next();
              candidate = (HarvestTagState)found;
            } while (candidate.getTagId() != model.getTag(position).getId().intValue() || candidate.isTagOutOfSeason());
            HarvestTagState reachedState = (HarvestTagState)found;
            Config reachedConfig;
            GoOutdoorsGameCheckSettings reachedSettings;
            HarvestLimits reachedLimits;
            // The limit-reached notice needs that in-season state, enabled harvest limits and a
            // reached limit on that state.
            if (reachedState != null && (reachedConfig = model.getConfig()) != null
                && (reachedSettings = reachedConfig.getGoOutdoorsGameCheckSettings()) != null
                && (reachedLimits = reachedSettings.getHarvestLimits()) != null
                && reachedLimits.isEnabled() && reachedState.isTagLimitReached()) {
              seasonReachedVisibility = 0;
            } else {
              seasonReachedVisibility = 8;
            }
          }
          else
          {
            seasonReachedVisibility = 8;
          }
          Config formatConfig = model.getConfig();
          GoOutdoorsGameCheckSettings formatSettings;
          StackTag formatStackTag;
          if (formatConfig != null
              && (formatSettings = formatConfig.getGoOutdoorsGameCheckSettings()) != null
              && (formatStackTag = formatSettings.getStackTag()) != null) {
            // The stack label text comes from the stack tag settings for this tag. It is null when
            // those settings are absent.
            labelFormatted = formatStackTag.getLabelFormatted(model.getTag(position));
          } else {
            labelFormatted = null;
          }
          // The tag action visibility is used as is for `notchStatusView`.
          notchVisibility = model.getTagActionVisibility(position);
          androidx.lifecycle.LiveData filterMode = model.getFilterMode();
          // The confirmation number shows only under the Notched or All filter, and only for a
          // notched tag. A filter value of null hides it.
          if (filterMode.getValue() != TagFilter.Notched && filterMode.getValue() != TagFilter.All || !model.getTag(position).getNotched()) {
            confirmationVisibility = 8;
          } else {
            confirmationVisibility = 0;
          }
          List seasonStates = model.getTagStatuses();
          // Shown only when every state of this tag is out of season.
          outOfSeason: {
            if (seasonStates != null)
            {
              // This collects every state whose tag id matches, because the out-of-season check
              // needs all of them, not the first.
              ArrayList matching = new ArrayList<>();
              for (Object state : seasonStates) {
                if (((HarvestTagState)state).getTagId() == model.getTag(position).getId().intValue()) {
                  matching.add(state);
                }
              }
              Config seasonConfig;
              GoOutdoorsGameCheckSettings seasonSettings;
              HarvestLimits seasonLimits;
              // With no matching state or with limits disabled, the notice stays hidden.
              if (!matching.isEmpty() && (seasonConfig = model.getConfig()) != null
                  && (seasonSettings = seasonConfig.getGoOutdoorsGameCheckSettings()) != null
                  && (seasonLimits = seasonSettings.getHarvestLimits()) != null
                  && seasonLimits.isEnabled())
              {
                allOutOfSeason: {
                  if (!matching.isEmpty())
                  {
                    Iterator iterator = matching.iterator();
                    do
                    {
                      if (!iterator.hasNext()) {
                        break allOutOfSeason;
                      }
                    } while (((HarvestTagState)iterator.next()).isTagOutOfSeason());
                    outOfSeasonVisibility = 8;
                    break outOfSeason;
                  }
                }
                outOfSeasonVisibility = 0;
              }
              else
              {
                outOfSeasonVisibility = 8;
              }
            }
            else
            {
              outOfSeasonVisibility = 8;
            }
          }
          Config displayConfig;
          GoOutdoorsGameCheckSettings displaySettings;
          // The display number needs a non-null value on the tag and the show-display-number
          // setting switched on.
          if (model.getTag(position).getTagDisplayNumber() != null && (displayConfig = model.getConfig()) != null
              && (displaySettings = displayConfig.getGoOutdoorsGameCheckSettings()) != null
              && displaySettings.getShowTagDisplayNumber()) {
            tagDisplayNumberVisibility = 0;
          } else {
            tagDisplayNumberVisibility = 8;
          }
          HarvestTag numbersTag = model.getTag(position);
          Config numbersConfig = model.getConfig();
          if (numbersConfig != null)
          {
            GoOutdoorsGameCheckSettings numbersSettings = numbersConfig.getGoOutdoorsGameCheckSettings();
            if (numbersSettings != null)
            {
              HarvestLimits numbersLimits = numbersSettings.getHarvestLimits();
              if (numbersLimits != null && numbersLimits.isEnabled())
              {
                List numbersStates = model.getTagStatuses();
                // Visibility requires enabled limits and at least one state passing
                // `TagStackFilter` mode 1.
                if (numbersStates != null && AppUtils.anyMatch(numbersStates,
                    new TagStackFilter(numbersTag, 1)))
                {
                  Config numbersLabelConfig = model.getConfig();
                  GoOutdoorsGameCheckSettings numbersLabelSettings;
                  HarvestLimits numbersLabelLimits;
                  String numbersLabel;
                  if (numbersLabelConfig != null
                      && (numbersLabelSettings = numbersLabelConfig.getGoOutdoorsGameCheckSettings()) != null
                      && (numbersLabelLimits = numbersLabelSettings.getHarvestLimits()) != null) {
                    numbersLabel = numbersLabelLimits.getSeasonNumbersLabel();
                  } else {
                    numbersLabel = null;
                  }
                  // Visibility is tied to whether the plain `getSeasonNumbersLabel` is non-null.
                  // The text shown is the separately formatted `seasonNumbersLabel`.
                  if (numbersLabel != null) {
                    seasonNumbersVisibility = 0;
                  } else {
                    seasonNumbersVisibility = 8;
                  }
                }
                else
                {
                  seasonNumbersVisibility = 8;
                }
              }
              else
              {
                seasonNumbersVisibility = 8;
              }
            }
            else
            {
              seasonNumbersVisibility = 8;
            }
          }
          else
          {
            seasonNumbersVisibility = 8;
          }
          tag = model.getTag(position);
          // Expired takes priority. Any other status label case reads "Tag Not In Season.".
          if (model.getTag(position).isTagExpired()) {
            seasonStatusLabel = "Tag Expired";
          } else {
            seasonStatusLabel = "Tag Not In Season.";
          }
          // `isSuspendedValue` maps directly to `suspendedView` being shown (0) or hidden (8).
          suspendedVisibility = model.getTag(position).isSuspendedValue() ? 0 : 8;
          Config ranOutConfig = model.getConfig();
          if (ranOutConfig != null)
          {
            GoOutdoorsGameCheckSettings ranOutSettings = ranOutConfig.getGoOutdoorsGameCheckSettings();
            if (ranOutSettings != null)
            {
              StackTag ranOutStackTag = ranOutSettings.getStackTag();
              if (ranOutStackTag != null)
              {
                HarvestTag ranOutTag = model.getTag(position);
                // The ran-out styling needs the show-all-notched setting, a non-empty no-available
                // title, and a stacked tag whose stack has run out.
                if (ranOutStackTag.getShowAllNotchedTags()
                    && ranOutStackTag.getStackNoAvailableTitle().length() > 0
                    && (ranOutTag.isStacked(model.getConfig()) && ranOutTag.hasStackRanOut())) {
                  stackRanOut = 1;
                } else {
                  stackRanOut = 0;
                }
              }
              else
              {
                stackRanOut = 0;
              }
            }
            else
            {
              stackRanOut = 0;
            }
          }
          else
          {
            stackRanOut = 0;
          }
          HarvestTag noAvailableTag = model.getTag(position);
          Config noAvailableLimitsConfig = model.getConfig();
          GoOutdoorsGameCheckSettings noAvailableLimitsSettings;
          HarvestLimits noAvailableLimits;
          List noAvailableStates;
          Config noAvailableStackConfig;
          GoOutdoorsGameCheckSettings noAvailableStackSettings;
          StackTag noAvailableStackTag;
          // This mirrors the stack label rule but uses `TagStackFilter` mode 2. It also requires a
          // non-empty no-available title and a stack that has run out.
          if ((noAvailableLimitsConfig == null
              || (noAvailableLimitsSettings = noAvailableLimitsConfig.getGoOutdoorsGameCheckSettings()) == null
              || (noAvailableLimits = noAvailableLimitsSettings.getHarvestLimits()) == null
              || !noAvailableLimits.isEnabled() || (noAvailableStates = model.getTagStatuses()) == null
              || !AppUtils.anyMatch(noAvailableStates, new TagStackFilter(noAvailableTag, 2)))
              && (noAvailableStackConfig = model.getConfig()) != null
              && (noAvailableStackSettings = noAvailableStackConfig.getGoOutdoorsGameCheckSettings()) != null
              && (noAvailableStackTag = noAvailableStackSettings.getStackTag()) != null
              && noAvailableTag.isStacked(model.getConfig()) && noAvailableStackTag.getStackNoAvailableTitle().length() > 0
              && noAvailableTag.hasStackRanOut()) {
            stackNoAvailableVisibility = 0;
          } else {
            stackNoAvailableVisibility = 8;
          }
          HarvestTag huntTag = model.getTag(position);
          String areaName = huntTag.getHuntAreaName();
          String eventId;
          // There are four hunt label cases: both parts, area only, id only, or neither (giving
          // "").
          if (areaName != null && !StringUtils.isBlank(areaName)
              && (eventId = huntTag.getEventDisplayID()) != null && !StringUtils.isBlank(eventId))
          {
            // For example, event id "12" and area "North" give "Hunt #12, North".
            huntLabel = "Hunt #" + huntTag.getEventDisplayID() + ", " + huntTag.getHuntAreaName();
          }
          else
          {
            String areaNameOnly = huntTag.getHuntAreaName();
            if (areaNameOnly != null && !StringUtils.isBlank(areaNameOnly))
            {
              huntLabel = String.valueOf(huntTag.getHuntAreaName());
            }
            else
            {
              String eventIdOnly = huntTag.getEventDisplayID();
              // With only an event id, "Hunt #" is joined with it through `Helpers.concat`. With
              // neither part, the label is an empty string.
              huntLabel = eventIdOnly != null && !StringUtils.isBlank(eventIdOnly)
                  ? app.util2.Helpers.concat("Hunt #", huntTag.getEventDisplayID()) : "";
            }
          }
        }
        else
        {
          // Without a model, `tag` and `config` stay null, so every tag field read below also
          // becomes null.
          config = null;
          tag = null;
          seasonNumbersLabel = null;
          huntLabel = null;
          labelFormatted = null;
          seasonStatusLabel = null;
          stackRanOut = 0;
          stackNoAvailableVisibility = 0;
          notchVisibility = 0;
          tagInactive = 0;
          licenseDescriptionVisibility = 0;
          huntVisibility = 0;
          notNotched = false;
          suspendedVisibility = 0;
          seasonStatusVisibility = 0;
          notchUnavailableVisibility = 0;
          inSeason = false;
          seasonReachedVisibility = 0;
          stackLabelVisibility = 0;
          startDateVisibility = 0;
          confirmationVisibility = 0;
          outOfSeasonVisibility = 0;
          tagDisplayNumberVisibility = 0;
          seasonNumbersVisibility = 0;
        }
        if (tagDirty != 0L) {
          // The derived outcomes are recorded as extra bits in the local copy of the flags. The
          // later blocks in this pass read only 0x4000 and 0x100000.
          dirtyFlags |= tagInactive != 0 ? 32L : 16L;
        }
        if ((dirtyFlags & 0xEL) != 0L) {
          dirtyFlags |= notNotched ? 524288L : 262144L;
        }
        if ((dirtyFlags & 0xEL) != 0L) {
          dirtyFlags |= inSeason ? 128L : 64L;
        }
        if ((dirtyFlags & 0xEL) != 0L) {
          dirtyFlags |= stackRanOut != 0 ? 8519680L : 4259840L;
        }
        // An inactive tag picks the first color resource for the expire date. An active one picks
        // the second.
        expireDateColor = ViewDataBinding.getColorFromResource(this.expireDateText, tagInactive != 0 ? 2131100704 : 2131100722);
        notchedDateVisibility = notNotched ? 8 : 0;
        // The card background color depends only on whether the tag is in season.
        if (inSeason) {
          backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView1, 2131099684);
        } else {
          backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView1, 2131100732);
        }
        // This turns the notice visibility into a flag: 1 when the season-reached notice is
        // visible.
        if (seasonReachedVisibility == 0) {
          seasonReachedShown = 1;
        } else {
          seasonReachedShown = 0;
        }
        // A stack that has run out switches both the no-available text and the stack label to the
        // first color resource.
        if (stackRanOut != 0) {
          stackNoAvailableColor = ViewDataBinding.getColorFromResource(this.stackNoAvailableText, 2131100704);
        } else {
          stackNoAvailableColor = ViewDataBinding.getColorFromResource(this.stackNoAvailableText, 2131100722);
        }
        TextView labelView;
        int labelColorRes;
        if (stackRanOut != 0)
        {
          labelView = this.stackLabelText;
          labelColorRes = 2131100704;
        }
        else
        {
          labelView = this.stackLabelText;
          labelColorRes = 2131100722;
        }
        stackLabelColor = ViewDataBinding.getColorFromResource(labelView, labelColorRes);
        // Bit 0x4000 means the season-reached notice is hidden. It is read below to decide whether
        // the season numbers are highlighted.
        if ((dirtyFlags & 0xEL) != 0L) {
          if (seasonReachedShown != 0) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
        // All tag-bound text is read from the one tag object. `config` is passed to the getters
        // that take it.
        if (tag != null)
        {
          startDateFormatted = tag.getStartDateFormatted();
          confirmationNumberFormatted = tag.getConfirmationNumberFormatted(config);
          notchedDateFormatted = tag.getNotchedDateFormatted(config);
          theTagNumber = tag.getTheTagNumber();
          licenseDescriptionAttribute = tag.getLicenseDescriptionAttribute();
          expireDateFormatted = tag.getExpireDateFormatted();
          theTagDisplayNumber = tag.getTheTagDisplayNumber();
          speciesName = tag.getSpeciesName(config);
        }
        else
        {
          speciesName = null;
          startDateFormatted = null;
          confirmationNumberFormatted = null;
          notchedDateFormatted = null;
          theTagNumber = null;
          licenseDescriptionAttribute = null;
          expireDateFormatted = null;
          theTagDisplayNumber = null;
        }
      }
      else
      {
        // Reached when only bit 1 is set. These defaults are never written to views, because the
        // 0xE and 0xC apply blocks are skipped.
        speciesName = null;
        startDateFormatted = null;
        seasonNumbersLabel = null;
        huntLabel = null;
        labelFormatted = null;
        seasonStatusLabel = null;
        confirmationNumberFormatted = null;
        notchedDateFormatted = null;
        theTagNumber = null;
        licenseDescriptionAttribute = null;
        expireDateFormatted = null;
        theTagDisplayNumber = null;
        stackLabelColor = 0;
        backgroundColor = 0;
        stackNoAvailableColor = 0;
        expireDateColor = 0;
        notchedDateVisibility = 0;
        licenseDescriptionVisibility = 0;
        huntVisibility = 0;
        seasonReachedShown = 0;
        suspendedVisibility = 0;
        seasonStatusVisibility = 0;
        notchUnavailableVisibility = 0;
        stackNoAvailableVisibility = 0;
        seasonReachedVisibility = 0;
        stackLabelVisibility = 0;
        startDateVisibility = 0;
        confirmationVisibility = 0;
        outOfSeasonVisibility = 0;
        tagDisplayNumberVisibility = 0;
        seasonNumbersVisibility = 0;
        notchVisibility = 0;
      }
      // Config labels are recomputed on bits 4 or 8 only, not on a filter change.
      long configDirty = dirtyFlags & 0xCL;
      if (configDirty != 0L)
      {
        Boolean showTagNumber;
        if (model != null)
        {
          Config tagNumberConfig = model.getConfig();
          GoOutdoorsGameCheckSettings tagNumberSettings;
          if (tagNumberConfig != null
              && (tagNumberSettings = tagNumberConfig.getGoOutdoorsGameCheckSettings()) != null) {
            // This stays a boxed `Boolean`, so a missing setting is null rather than false.
            showTagNumber = tagNumberSettings.getShowTagNumber();
          } else {
            showTagNumber = null;
          }
          Config stackedConfig = model.getConfig();
          GoOutdoorsGameCheckSettings stackedSettings;
          StackTag stackedStackTag;
          if (stackedConfig != null
              && (stackedSettings = stackedConfig.getGoOutdoorsGameCheckSettings()) != null
              && (stackedStackTag = stackedSettings.getStackTag()) != null
              && stackedStackTag.getShowStackedLabel()) {
            stackedLabelVisibility = 0;
          } else {
            stackedLabelVisibility = 8;
          }
          Config noAvailableConfig = model.getConfig();
          GoOutdoorsGameCheckSettings noAvailableSettings;
          StackTag noAvailableStack;
          // `stackNoAvailableLabel` is assigned inside the condition. Any null along the chain,
          // including a null title, resets it to "".
          if (noAvailableConfig == null
              || (noAvailableSettings = noAvailableConfig.getGoOutdoorsGameCheckSettings()) == null
              || (noAvailableStack = noAvailableSettings.getStackTag()) == null
              || (stackNoAvailableLabel = noAvailableStack.getStackNoAvailableTitle()) == null) {
            stackNoAvailableLabel = "";
          }
          Config outOfSeasonConfig = model.getConfig();
          GoOutdoorsGameCheckSettings outOfSeasonSettings;
          HarvestLimits outOfSeasonLimits;
          // Same pattern as above: a missing config step or a null label gives an empty
          // out-of-season label.
          if (outOfSeasonConfig == null
              || (outOfSeasonSettings = outOfSeasonConfig.getGoOutdoorsGameCheckSettings()) == null
              || (outOfSeasonLimits = outOfSeasonSettings.getHarvestLimits()) == null
              || (outOfSeasonLabel = outOfSeasonLimits.getOutOfSeasonLabel()) == null) {
            outOfSeasonLabel = "";
          }
          // Every missing step yields "", so the season-reached text is never set to null while a
          // model exists.
          Config reachedLabelConfig = model.getConfig();
          if (reachedLabelConfig != null)
          {
            GoOutdoorsGameCheckSettings reachedLabelSettings = reachedLabelConfig.getGoOutdoorsGameCheckSettings();
            if (reachedLabelSettings != null)
            {
              HarvestLimits reachedLabelLimits = reachedLabelSettings.getHarvestLimits();
              if (reachedLabelLimits != null)
              {
                seasonReachedLabel = reachedLabelLimits.getSeasonReachedLabel();
                if (seasonReachedLabel == null) {
                  seasonReachedLabel = "";
                }
              }
              else
              {
                seasonReachedLabel = "";
              }
            }
            else
            {
              seasonReachedLabel = "";
            }
          }
          else
          {
            seasonReachedLabel = "";
          }
        }
        else
        {
          // Without a model, the labels are null and the stacked label visibility is 0.
          showTagNumber = null;
          stackNoAvailableLabel = null;
          outOfSeasonLabel = null;
          seasonReachedLabel = null;
          stackedLabelVisibility = 0;
        }
        // `safeUnbox` maps a null setting to false, so the tag number is hidden unless the setting
        // is explicitly true.
        boolean hideTagNumber = !ViewDataBinding.safeUnbox(showTagNumber);
        if (configDirty != 0L) {
          dirtyFlags |= hideTagNumber ? 512L : 256L;
        }
        tagNumberVisibility = hideTagNumber ? 8 : 0;
      }
      else
      {
        stackNoAvailableLabel = null;
        outOfSeasonLabel = null;
        seasonReachedLabel = null;
        tagNumberVisibility = 0;
        stackedLabelVisibility = 0;
      }
      // Recomputed on bit 1 (a filter change) and on bits 4 or 8.
      long filterDirty = dirtyFlags & 0xDL;
      if (filterDirty != 0L)
      {
        androidx.lifecycle.MutableLiveData filterData;
        if (model != null) {
          filterData = model.getFilterMode();
        } else {
          filterData = null;
        }
        // The 0 passed here is the same local field id that onFieldChange accepts; onFieldChange ignores every other id.
        updateLiveDataRegistration(0, filterData);
        // Only the Notched filter sets `notchedFilter`. Any other value, or null, leaves it 0.
        if ((filterData != null ? (TagFilter)filterData.getValue() : null) == TagFilter.Notched) {
          notchedFilter = 1;
        } else {
          notchedFilter = 0;
        }
        if (filterDirty != 0L) {
          if (notchedFilter != 0) {
            // Bit 0x200000 means Notched and bit 0x100000 means any other filter. Only 0x100000 is
            // read below, where it gates the due-date lookup.
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
      }
      else
      {
        notchedFilter = 0;
      }
    }
    else
    {
      // No bits in 0xF are set, so every value defaults and no group is written to the views.
      seasonNumbersLabel = null;
      seasonReachedLabel = null;
      outOfSeasonLabel = null;
      stackNoAvailableLabel = null;
      speciesName = null;
      startDateFormatted = null;
      huntLabel = null;
      labelFormatted = null;
      seasonStatusLabel = null;
      confirmationNumberFormatted = null;
      notchedDateFormatted = null;
      theTagNumber = null;
      licenseDescriptionAttribute = null;
      expireDateFormatted = null;
      theTagDisplayNumber = null;
      notchedFilter = 0;
      stackedLabelVisibility = 0;
      tagNumberVisibility = 0;
      outOfSeasonVisibility = 0;
      stackNoAvailableVisibility = 0;
      seasonReachedVisibility = 0;
      seasonReachedShown = 0;
      seasonNumbersVisibility = 0;
      notchedDateVisibility = 0;
      backgroundColor = 0;
      seasonStatusVisibility = 0;
      licenseDescriptionVisibility = 0;
      huntVisibility = 0;
      expireDateColor = 0;
      notchUnavailableVisibility = 0;
      suspendedVisibility = 0;
      stackLabelColor = 0;
      stackLabelVisibility = 0;
      stackNoAvailableColor = 0;
      startDateVisibility = 0;
      confirmationVisibility = 0;
      tagDisplayNumberVisibility = 0;
      notchVisibility = 0;
    }
    boolean hideExpireDate;
    boolean dueDateHidden;
    // The due-date setting is looked up only when the filter is known to be something other than
    // Notched.
    if ((dirtyFlags & 0x100000L) != 0L)
    {
      if (model != null)
      {
        Config dueConfig = model.getConfig();
        if (dueConfig != null)
        {
          GoOutdoorsGameCheckSettings dueSettings = dueConfig.getGoOutdoorsGameCheckSettings();
          if (dueSettings != null) {
            showDueDate = dueSettings.getShowDueDate();
          }
        }
      }
      // `showDueDate` defaults to null, so a missing setting unboxes to false and the due date
      // counts as hidden.
      boolean dueDateShown = ViewDataBinding.safeUnbox(showDueDate);
      // `hideExpireDate` starts true, which is the Notched-filter outcome. It is overwritten below
      // for every other filter.
      hideExpireDate = true;
      dueDateHidden = !dueDateShown;
    }
    else
    {
      hideExpireDate = true;
      dueDateHidden = false;
    }
    int seasonNumbersHighlighted;
    // Highlighting starts as "season reached hidden and no-available notice visible".
    if ((dirtyFlags & 0x4000L) != 0L && stackNoAvailableVisibility == 0) {
      seasonNumbersHighlighted = 1;
    } else {
      seasonNumbersHighlighted = 0;
    }
    long seasonDirty = dirtyFlags & 0xEL;
    int seasonNumbersColor;
    if (seasonDirty != 0L)
    {
      // A visible season-reached notice also highlights the numbers. For example, reached shown
      // gives the first color, while reached hidden with no-available hidden gives the second.
      if (seasonReachedShown != 0) {
        seasonNumbersHighlighted = 1;
      }
      if (seasonDirty != 0L) {
        dirtyFlags |= seasonNumbersHighlighted != 0 ? 2048L : 1024L;
      }
      if (seasonNumbersHighlighted != 0) {
        seasonNumbersColor = ViewDataBinding.getColorFromResource(this.seasonNumbersText, 2131100704);
      } else {
        seasonNumbersColor = ViewDataBinding.getColorFromResource(this.seasonNumbersText, 2131100722);
      }
    }
    else
    {
      seasonNumbersColor = 0;
    }
    long expireDirty = dirtyFlags & 0xDL;
    int expireDateVisibility;
    if (expireDirty != 0L)
    {
      // The expire date stays hidden for the notched filter; otherwise it follows the due date setting.
      if (notchedFilter == 0) {
        // For example, with the All filter and `showDueDate` true, `dueDateHidden` is false, so
        // the expire date is shown (0). With the Notched filter it stays hidden (8).
        hideExpireDate = dueDateHidden;
      }
      if (expireDirty != 0L) {
        dirtyFlags |= hideExpireDate ? 8192L : 4096L;
      }
      expireDateVisibility = hideExpireDate ? 8 : 0;
    }
    else
    {
      expireDateVisibility = 0;
    }
    // Labels that depend only on config, plus the tag number and stacked label visibility, are
    // written on bits 4 or 8.
    if ((dirtyFlags & 0xCL) != 0L)
    {
      TextViewBindingAdapter.setText(this.outOfSeasonText, outOfSeasonLabel);
      TextViewBindingAdapter.setText(this.seasonReachedText, seasonReachedLabel);
      TextViewBindingAdapter.setText(this.stackNoAvailableText, stackNoAvailableLabel);
      this.tagNumberText.setVisibility(tagNumberVisibility);
      this.mboundView12.setVisibility(stackedLabelVisibility);
    }
    // All tag-derived texts, visibilities and colors are written on bits 2, 4 or 8.
    if ((0xEL & dirtyFlags) != 0L)
    {
      this.outOfSeasonText.setVisibility(outOfSeasonVisibility);
      this.seasonReachedText.setVisibility(seasonReachedVisibility);
      this.seasonNumbersText.setTextColor(seasonNumbersColor);
      TextViewBindingAdapter.setText(this.seasonNumbersText, seasonNumbersLabel);
      this.seasonNumbersText.setVisibility(seasonNumbersVisibility);
      this.stackNoAvailableText.setVisibility(stackNoAvailableVisibility);
      this.stackNoAvailableText.setTextColor(stackNoAvailableColor);
      TextViewBindingAdapter.setText(this.stackLabelText, labelFormatted);
      this.stackLabelText.setVisibility(stackLabelVisibility);
      this.stackLabelText.setTextColor(stackLabelColor);
      this.suspendedView.setVisibility(suspendedVisibility);
      this.notchStatusView.setVisibility(notchVisibility);
      this.notchUnavailableView.setVisibility(notchUnavailableVisibility);
      TextViewBindingAdapter.setText(this.expireDateText, expireDateFormatted);
      this.expireDateText.setTextColor(expireDateColor);
      TextViewBindingAdapter.setText(this.huntText, huntLabel);
      this.huntText.setVisibility(huntVisibility);
      TextViewBindingAdapter.setText(this.licenseDescriptionText, licenseDescriptionAttribute);
      this.licenseDescriptionText.setVisibility(licenseDescriptionVisibility);
      TextViewBindingAdapter.setText(this.seasonStatusText, seasonStatusLabel);
      this.seasonStatusText.setVisibility(seasonStatusVisibility);
      TextViewBindingAdapter.setText(this.startDateText, startDateFormatted);
      this.startDateText.setVisibility(startDateVisibility);
      TextViewBindingAdapter.setText(this.tagDisplayNumberText, theTagDisplayNumber);
      this.tagDisplayNumberText.setVisibility(tagDisplayNumberVisibility);
      TextViewBindingAdapter.setText(this.tagNumberText, theTagNumber);
      // A new `ColorDrawable` is built on each tag-dirty pass from the color chosen above.
      this.mboundView1.setBackground(new ColorDrawable(backgroundColor));
      TextViewBindingAdapter.setText(this.mboundView10, confirmationNumberFormatted);
      this.mboundView10.setVisibility(confirmationVisibility);
      TextViewBindingAdapter.setText(this.mboundView2, speciesName);
      TextViewBindingAdapter.setText(this.mboundView9, notchedDateFormatted);
      this.mboundView9.setVisibility(notchedDateVisibility);
    }
    // The expire date visibility is the one value written on a filter change. It is also written
    // on bits 4 or 8.
    if ((dirtyFlags & 0xDL) != 0L) {
      this.expireDateText.setVisibility(expireDateVisibility);
    }
  }
  
  /**
   * Reports work pending while any dirty bit is set, including bit 8 right after construction or
   * `invalidateAll`.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * Replaces all pending bits with 8, the one bit inside all three masks, then asks for a rebind
   * so the next `executeBindings` recomputes every group.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  /**
   * Turns a change in the observed filter LiveData into dirty bit 1, so the next pass recomputes
   * only the expire date visibility.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean handled = false;
    // Only local field 0, the filter registration made in `executeBindings`, is handled. Any other
    // id returns false.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData filterData = (androidx.lifecycle.MutableLiveData)object;
    // Only field id 0 marks the binding dirty. Other field ids return false and leave the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        handled = true;
      }
    }
    return handled;
  }
}

/*
 * Binds harvest records into cards, each showing a short caption block and then a table of
 * question-and-answer rows. setItems diffs the new list against `items` and dispatches the
 * changes, and onBindViewHolder rebuilds one card from `items[position]`. For each record the bind
 * looks up the matching game-check form from the view model's data manager. It resolves each
 * answer to its form question, converts the raw response by question type and code table, and
 * collects (label, value) pairs that become inflated rows in the table layout.
 */
package app.adapter

import app.form.ValueLookup
import android.text.Html
import android.text.SpannedString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.models.FieldType
import com.talderix.gooutdoors.models.GpsCoordinates
import com.talderix.gooutdoors.models.AddressFormHelper
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.toDate
import harvest.ItemClickHandler
import app.databinding.TableBindingBase
import app.databinding.TextPairBinding
import base.HarvestTagAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

class HarvestRecordAdapter(val viewModel: GoOutdoorsBaseViewModel) :
  HarvestTagAdapter() {

  /**
   * Current adapter contents; replaced as a whole on each setItems call, never changed in place.
   */
  var items = ArrayList<HarvestRecord>()

  override fun setItems(data: List<HarvestRecord>) {
    // calculateDiff reads `items` as the old list, so the reassignment below must come after it.
    // Rows are matched by id, and a row counts as changed when the two records are not equal.
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun getOldListSize() = items.size
      override fun getNewListSize() = data.size
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition].id == data[newItemPosition].id
      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition] == data[newItemPosition]
    })
    items = ArrayList(data)
    result.dispatchUpdatesTo(this@HarvestRecordAdapter)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemHolder = (holder as HarvestRecordViewHolder)

    (viewModel as ItemClickHandler).let { itemHolder.binding.setClickHandler(it) }
    ////VALUES
    itemHolder.binding.setPosition(position)
    itemHolder.binding.executePendingBindings()
    val tableLayout = itemHolder.binding.tableLayout
    val valueText = itemHolder.binding.valueText
    val single = items[position]
    val code = items[position].confirmationNumber
    // displayValue collects captions and labelValue collects the matching values, one newline per
    // line so both columns stay aligned; for example a code, a species and a date give three
    // caption lines beside three value lines.
    var displayValue = ""
    var labelValue = ""
    if (!code.isNullOrEmpty()) {
      val registrationCodeNumberTitle = this.viewModel.config?.goOutdoorsGameCheckSettings?.titleConfirmationNumberHistory
      // If the configured title is null, the string template writes "null:" as the caption.
      displayValue = "$displayValue$registrationCodeNumberTitle:${"\n"}"
      labelValue = "$labelValue$code\n"
    }

    if (items[position].speciesType.isNotEmpty()) {
      displayValue = "${displayValue}Species:"
      labelValue = "$labelValue${single.speciesType}"
    }

    // The date is formatted in US locale as month/day/year with 12-hour time and seconds; when
    // neither code nor species was added, this starts both columns with an empty line.
    if (items[position].dateSubmitted != null) {
      displayValue = "$displayValue\nDate Submitted:"
      labelValue = "$labelValue\n${items[position].dateSubmitted?.toDate()?.let {
        SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(
          it
        )
      }}"
    }

    valueText.text = displayValue
    itemHolder.binding.labelText.text = labelValue
    
    ////FIELDS
    tableLayout.removeAllViews()

    //form has the id's, names, etc
    val form = this.viewModel.dataManager.getGameCheckFormsByHarvestRecord(items[position])
    
    // answers of the record, one per alias
    val responses = items[position].harvestRecordAnswer?.answerList?.distinctBy { it.alias }
    // Ordered (label, value) pairs, one per shown answer, later turned into table rows.
    val map = ArrayList<Pair<CharSequence, String>>()
    if (form != null && responses != null) {
      for (harvestAnswer in responses) {
        // Answers with no question label or with an empty response produce no row.
        if (harvestAnswer.questionLabel.isNotEmpty()) {
          if (!harvestAnswer.response.isNullOrEmpty()) {
            var foundText = ""
            
            // find all questions in the form that have a matching alias
            val foundQuestions = form.findQuestionFromHarvestRecordAnswer(harvestAnswer)
            
            if (foundQuestions != null) {
            // A unique alias match is used directly. With several matches only a WMAID answer is
            // resolved, and any other alias falls through to a null question. For example, if the
            // LandTypeID answer is "3", the code-table child whose parent is the LandTypeID
            // question and whose answer is "3" gives the WMAID question id.
            var question = when (foundQuestions.size) {
              0 -> null
              1 -> foundQuestions[0]
              else -> {
                val questionID = if (harvestAnswer.alias == "WMAID") {
                  val parentQuestionID = form.formInformation?.formQuestions?.firstOrNull { it.alias == "LandTypeID" }?.id
                  // ok; get the LandTypeID response
                  val landTypeIDResponse = responses.firstOrNull { it.alias == "LandTypeID" }
                  // if this is a known response, look for the child question ID -- the WMAid Question ID -- that is associated with this selection
                  landTypeIDResponse?.response?.let { myResponse -> parentQuestionID?.let { parentID -> form.formInformation?.formCodeTableChildren?.firstOrNull { it.questionID == parentID && it.answer == myResponse } } }
                      ?.childQuestionID
                } else null
                questionID?.let { form.findQuestionById(it) }
              }
            }
            // With no resolved question, the raw response is kept and the row label falls back to
            // the answer's question label.
            var questionValue: Any? = when (question?.qType) {
              FieldType.Coordinates,FieldType.GPSCoord -> GpsCoordinates.fromJson(harvestAnswer.response).toString()
              // The address value is null when the response cannot be parsed into an address.
              FieldType.Address -> harvestAnswer.response?.let { AddressFormHelper.create().fromString(it)?.toFormattedString(form.formInformation) }
              else -> harvestAnswer.response
            }
            
            if (question?.qType == FieldType.YesNo) {
              if (harvestAnswer.response == "false") {
                questionValue = "NO"
              } else if (harvestAnswer.response == "true") {
                questionValue = "YES"
              }
            }
            
            if (question?.qType == FieldType.CheckBox) {
              if (harvestAnswer.response == "1") {
                questionValue = "YES"
              } else if (harvestAnswer.response == "0") {
                questionValue = "NO"
              }
            }
            
            // Length increments do their own code-table lookup below, and addresses are already
            // formatted, so both skip this translation.
            if (question?.codeTableID != null && question?.qType != FieldType.Address && question?.qType != FieldType.LengthIncrements) {
              //this should translate the inner value of the harvest answer into the value of the code table item
              val codeTable = form.findCodeTableByID(question?.codeTableID)
              if (codeTable != null && questionValue != null) {
                // a three digit county response is used as is, anything else is replaced by the record's location name
                if (harvestAnswer.alias == "HarvestCountyID") {
                  val harvestCountyResponse = questionValue.toString().takeLast(3)
                  // A response of exactly three digits, such as "045", is kept. Anything else,
                  // such as "45", becomes the record's location name before the code-table lookup.
                  if (questionValue.toString().length == 3 && Pattern.compile("[0-9]+").matcher(questionValue.toString()).matches()) {
                    questionValue = harvestCountyResponse
                  } else {
                    questionValue = items[position].locationName
                  }
                }
                // If no code-table entry has this valueId, the value is left unchanged.
                questionValue = codeTable.codeTableValues.firstOrNull { it.valueId == questionValue }?.display ?: questionValue
              }
            }
            
            val englishQuestion = question?.displayLabel?.let { Html.fromHtml(it, 0) } ?: SpannedString.valueOf(harvestAnswer.questionLabel)
            
            //translate harvest record's length value with subsequent increment measurement value
            if (question?.qType == FieldType.LengthIncrements) {
              // The label keeps only the text before the first "-", with one trailing space
              // removed, so "Length - inches" becomes "Length".
              var preSeperator = SpannedString.valueOf(englishQuestion.toString().substringBefore("-").replace("-", "").removeSuffix(" "))
              
              // "12.5" splits into whole part "12" and suffix "5"; "12" has no dot, so
              // substringAfter returns the default "0".
              var postSeperator = questionValue.toString().substringBefore(".").replace(".", "")
              var validSuffix = questionValue.toString().substringAfter(".", "0").replace(".", "")
              
              // the increment may be a code-table value
              val codeTable = form?.findCodeTableByID(question?.codeTableID)
              if (codeTable != null && questionValue != null) {
                validSuffix = codeTable.codeTableValues.firstOrNull { it.valueId == validSuffix }?.display ?: validSuffix
              }
              
              // A suffix of "0", whether from "12" or "12.0", shows the whole part alone.
              if (validSuffix == "0") {
                map.add(Pair(preSeperator, postSeperator))
              } else {
                map.add(Pair(preSeperator, "$postSeperator $validSuffix"))
              }
            } else if (question?.qType == FieldType.MultiSelect) {
              // a multiselect response is decomposed and each value is looked up in the question's value list
              val formQuestionValuesList = form.formInformation?.getFormQuestionValuesList(question)
              var processMe = false
              if (formQuestionValuesList != null) {
                // Each trimmed part, for example "a" and "b" from "a | b", is passed through
                // ValueLookup and cast to CharSequence, which throws if the lookup returns
                // something else; the results are joined with ", ".
                val responseSetToProcess: List<String>? = if (questionValue != null) {
                  // Split the multiselect response on the pipe character, trim, and return list
                  questionValue.toString().split("|").map { text -> text.trim() }
                } else {
                  null
                }
                questionValue = responseSetToProcess?.joinToString(", ") { ValueLookup(formQuestionValuesList, 0)(it) as CharSequence }
                processMe = true
              } else {
                // set local flag
                processMe = false
              }
              if (processMe) {
                // Both branches add the same pair; a value that is not a String is shown as an
                // empty string.
                map.add(Pair(englishQuestion, questionValue as? String ?: ""))
              } else {
                // without a value list the answer is shown as it is
                map.add(Pair(englishQuestion, questionValue as? String ?: ""))
              }
            } else {
              val qv = questionValue
              if (qv == null || qv.toString().isEmpty()) {
                foundText = ""
              } else {
                foundText = qv.toString()
              }
              map.add(Pair(englishQuestion, foundText))
            }
            }
          }
        }
      }
    }
    
    // removeAllViews ran above, so childCount is zero here and rows are added whenever the map has
    // entries.
    if (tableLayout.childCount < map.size) {
      for (i in map) {
        val rub = TextPairBinding.inflate(LayoutInflater.from(itemHolder.binding.root.context), null, false)
        // The value goes in titleView and the label with a colon in subtitleView; concat keeps the
        // label's HTML spans.
        rub.titleView.text = i.second
        rub.subtitleView.text = TextUtils.concat(i.first, ":")
        tableLayout.addView(rub.root)
      }
    }

    // Every bind fades the card in from transparent over 1000 ms.
    val anim = AlphaAnimation(0.0f, 1.0f)
    anim.duration = 1000

    holder.itemView.startAnimation(anim)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return HarvestRecordViewHolder(TableBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))
  }
}

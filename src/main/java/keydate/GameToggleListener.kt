/*
 * Handles the six game switches on the key-date signup page. The index given at construction picks
 * which of the view model's pageTwo through pageSeven flags gets the new checked state. It also
 * picks the label stored in the fragment's shared selectedGame field and the label sent with the
 * analytics event. Every branch runs the same three steps in that order, so trackToggle always
 * reads the label just written.
 */
package keydate

import android.widget.CompoundButton

class GameToggleListener(
    private val owner: KeyDateSignupFragment,
    private val gameIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (gameIndex) {
            0 -> {
                owner.viewModel.pageTwo.setValue(checked)
                owner.selectedGame = "bigGame"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            1 -> {
                owner.viewModel.pageThree.setValue(checked)
                owner.selectedGame = "SmallGame"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            2 -> {
                owner.viewModel.pageFour.setValue(checked)
                owner.selectedGame = "PaddleFish"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            3 -> {
                owner.viewModel.pageFive.setValue(checked)
                owner.selectedGame = "ParkReservation"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            4 -> {
                owner.viewModel.pageSix.setValue(checked)
                owner.selectedGame = "Waterfowl"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            else -> {
                // Any index other than 0 through 4 lands here, including negative ones; the
                // fragment only passes 5.
                owner.viewModel.pageSeven.setValue(checked)
                owner.selectedGame = "Furbearer"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }
        }
    }
}

package keydate

import android.widget.CompoundButton

/**
 * gameIndex picks which view model field gets the checked state and which label is logged; any
 * index above 4 falls through to the Furbearer branch.
 */
class GameToggleListener(
    private val owner: KeyDateSignupFragment,
    private val gameIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (gameIndex) {
            0 -> {
                owner.viewModel.pageTwo.k(checked)
                // Assigned before logging because trackToggle is passed the value read back from
                // selectedGame.
                owner.selectedGame = "bigGame"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            1 -> {
                owner.viewModel.pageThree.k(checked)
                owner.selectedGame = "SmallGame"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            2 -> {
                owner.viewModel.pageFour.k(checked)
                owner.selectedGame = "PaddleFish"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            3 -> {
                owner.viewModel.pageFive.k(checked)
                owner.selectedGame = "ParkReservation"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            4 -> {
                owner.viewModel.pageSix.k(checked)
                owner.selectedGame = "Waterfowl"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }

            else -> {
                owner.viewModel.pageSeven.k(checked)
                owner.selectedGame = "Furbearer"

                owner.trackToggle(value = owner.selectedGame, toggle = checked)
            }
        }
    }
}

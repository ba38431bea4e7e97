package com.talderix.gooutdoors

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.di.ViewModelFactoryProvider
import app.di.InternetRestoredTask
import app.di.OfflineSyncTask
import app.di.LoadingDialogShower
import app.di.dismissLoadingCoroutine
import app.di.UpdateCheckTask
import app.di.configLoadCoroutine
import app.di.flipModeCoroutine
import app.di.modeRefreshCoroutine
import app.di.modeSwitchCoroutine
import app.home.HomeFragment
import app.home.ListViewFragment
import app.home.MainActivityObserver
import app.home.OnboardingViewModel
import app.modes.ModeUpdate
import app.offlinemap.OfflineMapDao
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.models.AppEnvironment
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.ListItem
import com.talderix.gooutdoors.models.OnboardingStatus
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.TabItem
import com.talderix.gooutdoors.models.Tile
import com.talderix.gooutdoors.services.ConfigService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.DataSyncService
import com.talderix.gooutdoors.services.EncryptionService
import com.talderix.gooutdoors.services.GameCheckService
import com.talderix.gooutdoors.services.OfflineWmaSyncService
import com.talderix.gooutdoors.services.VersionUpdateService
import com.talderix.gooutdoors.workers.APIWorker
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The launcher activity: holds the action bar, the side drawer, the fragment container with its
 * bottom bar, and the services that the fragments reach through it. It loads the app config on
 * start (configLoadCoroutine), which checks for updates, starts the data sync and opens the home
 * fragment.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    val tag: String = "MainActivity"

    // Services, handed over by the app component in inject().
    private lateinit var manager: DataManager
    lateinit var configService: ConfigService
    lateinit var dataSyncService: DataSyncService
    lateinit var gameCheckService: GameCheckService
    lateinit var appVersionService: VersionUpdateService
    lateinit var wmaService: OfflineWmaSyncService
    lateinit var offlineMapDao: OfflineMapDao
    var encryptionService: EncryptionService? = null

    val dataManager: DataManager
        @JvmName("dataManagerValue") get() = manager

    fun getDataManager(): DataManager = manager

    // Config
    var appConfig: AppConfig? = null
    var configLoaded = false
    val loadedConfig: Config
        @JvmName("loadedConfigValue") get() = getLoadedConfig()

    /** The loaded config, or an empty one before the first load. */
    fun getLoadedConfig(): Config = appConfig?.config ?: Config()

    // Location
    var locationRequest: LocationRequest? = null
    var networkService: Any? = null
    /** The connection watcher registered in onCreate (networkService becomes the location callback once the config is in). */
    private var networkMonitor: com.talderix.gooutdoors.utilities.NetworkAvailabilityCallback? = null
    var lastLocation: Location? = null

    // Connectivity, set by the network callback; a change that comes before the config is loaded
    // waits in the pending flags.
    var isConnected = false
    var wasLost = false
    var pendingInternetRestored = false
    var pendingInternetOff = false

    // Views
    lateinit var mDrawer: DrawerLayout
    /** The toolbar's drawer button: its indicator opens the side menu (unless the drawer is locked). */
    lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var frameLayout: FrameLayout
    lateinit var bottomAppBar: BottomAppBar
    lateinit var fab: FloatingActionButton
    var subtitleView: TextView? = null
    lateinit var loadingDialog: Dialog
    private var progressDialog: Dialog? = null
    var isReady = false

    // Navigation
    private val home = HomeFragment()
    val homeFragment: HomeFragment
        @JvmName("homeFragmentValue") get() = home

    fun getHomeFragment(): HomeFragment = home

    var currentFragment: Fragment? = null
    var currentPage: Page? = null
    val pageHistory = ArrayList<Page?>()
    var pendingTabIndex = 0
    private var backAction: (() -> Unit)? = null

    // State shared with fragments
    var feedbackSubmitted = false
    var offlineSubmissionShown = false
    val onboardingViewModel = OnboardingViewModel()
    val testEnvironmentData = MutableLiveData<AppEnvironment?>()
    val testEnvironmentState = MutableStateFlow<AppEnvironment?>(null)
    val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        setContentView(R.layout.activity_main)
        mDrawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // The indicator shows once the config is loaded (ConfigLoadCoroutine), not over a forced update notice.
        drawerToggle = ActionBarDrawerToggle(this, mDrawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        mDrawer.addDrawerListener(drawerToggle)
        drawerToggle.isDrawerIndicatorEnabled = false
        drawerToggle.syncState()
        frameLayout = findViewById<FrameLayout>(R.id.fragment_container)!!
        bottomAppBar = findViewById<BottomAppBar>(R.id.bottomAppBar)!!
        fab = findViewById<FloatingActionButton>(R.id.fab)!!
        subtitleView = findViewById(R.id.subtitle)
        // The side menu's header, the app's name: repeated taps on it open the secret code prompt (test mode).
        findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)?.addHeaderView(TextView(this).apply {
            text = getString(R.string.app_name)
            textSize = 20f
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener(app.license.MainMenuClickListener(this@MainActivity, MENU_HEADER_TAPS))
        })
        loadingDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()

        APIWorker.sentReportMessage.observe(this, Observer { MainActivityObserver(this, 2).invoke(it) })
        manager.getPrimaryUserSet().observe(this, Observer { MainActivityObserver(this, 3).invoke(it) })
        testEnvironmentData.observe(this, Observer { MainActivityObserver(this, 4).invoke(it) })
        lifecycleScope.launch { testEnvironmentState.collect { testEnvironmentData.value = it } }

        // Watches the connection; when it comes back the pending reports are sent (InternetRestoredTask).
        val monitor = app.di.MainActivityInvoker(this, 1).invoke() as com.talderix.gooutdoors.utilities.NetworkAvailabilityCallback
        networkService = monitor
        networkMonitor = monitor
        monitor.connectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also { it.registerDefaultNetworkCallback(monitor) }
        isReady = true
        val testMode = manager.isTestMode()
        lifecycleScope.launch {
            // The app keys (encryption of customer ids, service keys) come from Remote Config.
            modeSwitchCoroutine(this@MainActivity, ModeUpdate(testMode, remoteAppKeys()))
            configLoadCoroutine(this@MainActivity, testMode)
        }
    }

    override fun onDestroy() {
        networkMonitor?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkMonitor = null
        (networkService as? app.di.LastLocationCallback)?.let {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it)
        }
        super.onDestroy()
    }

    /** The activity's component; fragments build theirs on it. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** View models get their services through the activity's component (as the fragments' do). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Takes the services from the app component behind the activity's component. */
    private fun inject() {
        val component = (generatedComponent() as ViewModelFactoryProvider).component
        manager = component.dataManagerProvider.get() as DataManager
        configService = component.locationService.get() as ConfigService
        dataSyncService = component.dataSyncService.get() as DataSyncService
        gameCheckService = component.gameCheckService.get() as GameCheckService
        appVersionService = component.mapService.get() as VersionUpdateService
        wmaService = component.gameService.get() as OfflineWmaSyncService
        encryptionService = component.encryptionService.get() as EncryptionService
        offlineMapDao = component.offlineMapsService.get() as OfflineMapDao
    }

    // ----- config, sync and updates -----

    suspend fun loadAppConfig(testMode: Boolean) {
        appConfig = configService.getConfig(testMode, isNetworkAvailable())
    }

    private fun remoteAppKeys(): String? = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("RemoteAppKeys").ifEmpty { null }

    suspend fun switchTestMode(enable: Boolean) {
        modeRefreshCoroutine(this, ModeUpdate(enable, remoteAppKeys()))
        flipModeCoroutine(this, enable)
    }

    /** Shows the loading dialog (on the main thread, from whichever thread the caller is on). */
    fun startSecondarySync() {
        lifecycleScope.launch(block = LoadingDialogShower(this))
    }

    /** Dismisses the loading dialog, in the same order as the shows. */
    fun launchSyncCoroutine() {
        lifecycleScope.launch { dismissLoadingCoroutine(this@MainActivity) }
    }

    /** Syncs the data of the listed customers whose stored data has expired. */
    fun checkForUpdates(customers: List<Customer>?) {
        val ids = customers?.mapNotNull { it.id } ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            dataSyncService.syncItemsOnDataExpired(ids)
        }
    }

    suspend fun migrateCustomers(): Boolean {
        return manager.getCustomers() != null
    }

    fun onDataLoaded() {
        hideProgress()
    }

    fun onInternetRestored() {
        if (!configLoaded) {
            pendingInternetRestored = true
        } else {
            lifecycleScope.launch(block = InternetRestoredTask(this))
        }
    }

    fun openPlayStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    // ----- navigation -----

    /** The toolbar's title and the fragment of each page in pageHistory, as they showed when a page was opened over it. */
    private val titleHistory = ArrayList<CharSequence?>()
    private val fragmentHistory = ArrayList<Fragment?>()

    fun showFragment(fragment: Fragment, data: Any? = null) {
        if (data is Bundle) fragment.arguments = data
        // Home, however opened (its tabs or the config's home page alone), or the update notice is the root: the pages
        // over it close, and home's toolbar button is the drawer's. Any other page opens over the one shown, which
        // Back (goBack) opens again, and the toolbar's button is the back arrow.
        if (fragment === home || fragment is app.home.HomePageFragment || fragment is app.home.UpdateNoticeFragment) {
            pageHistory.clear(); titleHistory.clear(); fragmentHistory.clear(); currentPage = null
            if (fragment is app.home.HomePageFragment) setDrawerToggleEnabled(true)
        } else if (currentFragment != null) {
            pageHistory.add(currentPage); titleHistory.add(supportActionBar?.title); fragmentHistory.add(currentFragment)
            drawerToggle.isDrawerIndicatorEnabled = false
        }
        // A page handed along names the screen in the toolbar.
        if (data is Page) setAppTitle(data.title)
        // A page that hid the bottom bar (a PDF, the rule books) leaves it shown.
        toggleBottombar(true)
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    fun replaceFragment(fragment: Fragment) = showFragment(fragment)

    /** Opens fragment over the current one (back returns to it) as the given page. */
    fun replaceFragment(fragment: Fragment, page: Page) {
        replaceFragment(fragment)
        currentPage = page
        setAppTitle(page.title)
    }

    fun openFragment(fragment: Fragment) = replaceFragment(fragment)

    /** The fragment that shows a config page, built by the fragment manager from its class name. */
    fun fragmentForPage(page: Page?): Fragment {
        // A web page (type 2) shows its url: a PDF in the PDF viewer, anything else in the web view.
        if (page?.type == 2 && page.url != null) return if (page.isPDF) app.home.PdfViewerFragment.newInstance(page.url, true, true) else app.webpage.WebPageFragment()
        // The licence lookup page signs in by e-mail and password where the config forces it.
        val emailSignIn = page?.pageClass == "GoOutdoorsLicenseLookupPage" && getLoadedConfig().generalSettings?.forceEmailSignIn == true
        val className = (if (emailSignIn) "app.license.LicenseLookupEmailFragment" else pageFragments[page?.pageClass]) ?: return Fragment()
        return supportFragmentManager.fragmentFactory.instantiate(classLoader, className).apply {
            // The customer page (the licence settings' user page), opened for the selected customer, gets that customer's id; any other page the primary user's.
            if (this is app.home.BaseFragment && customer.CustomerContextHolder.customerId != null) {
                if (page?.pageClass == getLoadedConfig().goOutdoorsLicenseSettings?.userPage) com.talderix.gooutdoors.utilities.AppUtils.setCustomerArguments(this)
                else arguments = Bundle().apply { putInt("customerId", this@MainActivity.dataManager.customers.customerList.firstOrNull { it.isPrimaryUser }?.id ?: 0) }
            }
            page?.exemptRedirectInfo?.let { arguments = Bundle().apply { putParcelable("exemptReportingInfo", it) } }
            // A station or location map shows the pins of its page class.
            if (this is app.pages2.MapPageFragment) arguments = Bundle().apply { putString("mode", page?.pageClass) }
            // A list page finds its page by name and shows it in the list row layout; the toolbox in its own row layout.
            if (this is ListViewFragment) arguments = Bundle().apply {
                putString("pageName", page?.name)
                putInt("itemView", if (page?.pageClass == "GoOutdoorsToolboxPage") R.layout.item_toolbox_view else R.layout.item_list_view)
            }
        }
    }

    /** Opens a config page: its fragment replaces the current one and the page joins the history. */
    fun changeFragmentByPage(page: Page, fragment: Fragment = fragmentForPage(page)) {
        // The page already shown, opened again, takes its place: it keeps one entry in the history.
        val again = page.name != null && page.name == currentPage?.name && fragment.javaClass == currentFragment?.javaClass
        showFragment(fragment)
        if (again) { pageHistory.removeLastOrNull(); titleHistory.removeLastOrNull(); fragmentHistory.removeLastOrNull() }
        currentPage = page
        setAppTitle(page.title)
    }

    fun changeFragment(page: Page) = changeFragmentByPage(page)

    fun navigateToPageByName(name: String?) {
        getLoadedConfig().pages.firstOrNull { it.pageClass == name || it.title == name }?.let { changeFragmentByPage(it) }
    }

    /** Opens the onboarding sequence of the tile, list item or tab; its end opens the redirect page. */
    fun startOnboarding(item: Any, redirect: String) {
        val sequence = when (item) {
            is Tile -> item.onboardSequence
            is ListItem -> item.onboardSequence
            is TabItem -> item.onboardSequence
            else -> null
        }
        showOnboarding(sequence, redirect)
    }

    private fun showOnboarding(sequence: String?, redirect: String?) {
        redirectAfterOnboarding = redirect
        val onboarding = supportFragmentManager.fragmentFactory.instantiate(classLoader, ONBOARDING_FRAGMENT)
        onboarding.arguments = Bundle().apply {
            putString("id", sequence)
            putString("redirectPageName", redirect)
        }
        openFragment(onboarding)
    }

    /** Opens the launch onboarding the config sets (first launch, after an update, every launch) when it is due. */
    suspend fun showLaunchOnboarding() {
        val configuration = getLoadedConfig().onboarding?.configuration ?: return
        val item = when {
            configuration.shouldShowOnFirstLaunch(manager) -> configuration.onFirstLaunchOnboardable
            configuration.shouldShowOnLaunchUpdate(manager) -> configuration.onLaunchUpdateOnboardable
            configuration.shouldShowOnEveryLaunch(manager) -> configuration.onEveryLaunchOnboardable
            else -> return
        }
        showOnboarding(item.onboardSequence?.id, null)
    }

    private var redirectAfterOnboarding: String? = null

    fun showOnboardingLight(sequence: String, page: Page? = null, status: OnboardingStatus? = null) {
        onboardingViewModel.setCurrentSequence(sequenceId = sequence)
        if (page != null) changeFragmentByPage(page)
    }

    /** The same for a sequence resumed at one of its onboarding pages, named by id. */
    fun showOnboardingLight(sequence: String, page: String?, status: OnboardingStatus?) {
        showOnboardingLight(sequence = sequence, page = null as Page?, status = status)
    }

    fun setOnboardingVisible(visible: Boolean) {
        setToolbarVisible(!visible)
        toggleBottombar(!visible)
    }

    fun goBack() {
        // The page before opens again (its fragment made anew from the same arguments) with its page and title; home at last.
        val previous = fragmentHistory.removeLastOrNull()
        currentPage = pageHistory.removeLastOrNull()
        setAppTitle(titleHistory.removeLastOrNull()?.toString())
        toggleBottombar(true)
        if (previous == null || previous === home) return showFragment(home)
        currentFragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, previous.javaClass.name).apply { arguments = previous.arguments }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, currentFragment!!).commitAllowingStateLoss()
        // The home page opened alone is the root again: the drawer button.
        if (currentFragment is app.home.HomePageFragment) setDrawerToggleEnabled(true)
    }

    /**
     * Shows a back arrow in the toolbar that runs action; flags other than 0 hide it, unless a page is open over
     * another (a page left calls this in its onStop, after the next page opened) or the drawer button shows.
     */
    fun setupBackButton(flags: Int, action: () -> Unit) {
        backAction = action.takeIf { flags == 0 }
        if (flags == 0) drawerToggle.isDrawerIndicatorEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(flags == 0 || fragmentHistory.isNotEmpty() || drawerToggle.isDrawerIndicatorEnabled)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // The drawer indicator opens or closes the side menu; otherwise the home button is the back arrow.
        if (drawerToggle.onOptionsItemSelected(item)) return true
        if (item.itemId == android.R.id.home) {
            backAction?.invoke() ?: goBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val shown = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (mDrawer.isDrawerOpen(android.view.Gravity.START)) mDrawer.closeDrawers()
        // A page opened by a tile, row or menu item, or over another page, goes back to the page
        // before it (home at last); home and the update notice leave the app.
        else if (supportFragmentManager.backStackEntryCount > 0 || (shown != null && shown !is HomeFragment && shown !is app.home.HomePageFragment && shown !is app.home.UpdateNoticeFragment)) goBack()
        else super.onBackPressed()
    }

    fun jumpToSyteNixBackStackAt(index: Int) {
        while (supportFragmentManager.backStackEntryCount > index) supportFragmentManager.popBackStackImmediate()
        // The download notice's Open Downloaded Maps: the pages opened since the Maps list (or, with the list in home's
        // pager, since home) close, and the Downloaded Maps list opens over it, as a user opens it there.
        val at = fragmentHistory.indexOfLast { it is app.maps2.MapListFragment }.takeIf { it >= 0 } ?: (fragmentHistory.indexOfLast { it is app.maps2.MapCategoryFragment } - 1)
        if (at >= 0) {
            currentFragment = fragmentHistory[at]; currentPage = pageHistory[at]; setAppTitle(titleHistory[at]?.toString())
            while (fragmentHistory.size > at) { pageHistory.removeLast(); titleHistory.removeLast(); fragmentHistory.removeLast() }
        }
        val categories = getLoadedConfig().goOutdoorsGISMapSettings?.mapCategories ?: return
        val downloads = categories.indexOfFirst { it.id.contains("download", true) }.takeIf { it >= 0 } ?: return
        showFragment(app.maps2.MapCategoryFragment().apply { arguments = Bundle().apply { putInt("position", downloads); putString("title", categories[downloads].id) } },
            Page().apply { name = "GoSdPortalItems"; title = categories[downloads].id; pageClass = "GoSdPortalItems"; type = 2 })
    }

    fun return_absolute(animate: Boolean) {
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(home)
    }

    // ----- toolbar, drawer and bars -----

    fun setAppTitle(title: String?) {
        supportActionBar?.title = title ?: getString(R.string.app_name)
    }

    fun setToolbarVisible(visible: Boolean) {
        if (visible) supportActionBar?.show() else supportActionBar?.hide()
    }

    fun toggleBottombar(visible: Boolean) {
        if (visible) bottomAppBar.performShow() else bottomAppBar.performHide()
    }

    fun setBottomNavVisible(isVisible: Boolean) = toggleBottombar(isVisible)

    fun setCustomBallVisible(visible: Boolean) {
        if (visible) fab.show() else fab.hide()
    }

    fun showCustomBall(visible: Boolean) = setCustomBallVisible(visible)

    /** Shows or hides the PDF search bar under the action bar and returns it. */
    fun toggleSearchLayout(visibility: Int, onClose: () -> Unit): View {
        val searchLayout = findViewById<View>(R.id.search_layout)!!
        searchLayout.visibility = visibility
        if (visibility == View.GONE) onClose()
        // Each opening shows the bar whole: no query, result or Up/Down left from the last handbook.
        if (visibility == View.VISIBLE) {
            searchLayout.findViewById<android.widget.SearchView>(R.id.searchView)!!.setQuery("", false)
            for (id in listOf(R.id.tv_title, R.id.btn_search_up, R.id.btn_search_down)) searchLayout.findViewById<View>(id)!!.visibility = View.GONE
        }
        return searchLayout
    }

    fun setDrawerLocked(locked: Boolean) {
        mDrawer.setDrawerLockMode(if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /** Shows the drawer toggle's indicator (which opens the side menu), or with false the back arrow in its place. */
    fun setDrawerToggleEnabled(enabled: Boolean) {
        drawerToggle.isDrawerIndicatorEnabled = enabled
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun disableDrawerToggle() = setDrawerToggleEnabled(false)

    /** Rebuilds the side menu from the config's pages. */
    fun setupSideMenu() {
        val menu = findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)?.menu ?: return
        menu.clear()
        // An update that the check found (stored) gets its item: the reminder, or the notice that this device can't install it.
        manager.realmManager.getFirst(com.talderix.gooutdoors.models.UpdateInformation::class)?.let { update ->
            menu.add(R.string.update_available).setOnMenuItemClickListener {
                mDrawer.closeDrawers()
                app.ui.ClickDispatcher(21, if (update.isCompatible) app.home.UpdateMode.Reminder else app.home.UpdateMode.Forced, this).onClick(null)
                true
            }
        }
        // In test mode the test tools (environment, logging, onboarding resets) are a menu item.
        if (manager.isTestMode()) menu.add(R.string.test_tools).setOnMenuItemClickListener {
            mDrawer.closeDrawers()
            replaceFragment(app.home.DebugSettingsFragment(), Page().apply { title = getString(R.string.test_tools) })
            true
        }
        for (page in getLoadedConfig().pages) {
            menu.add(page.title.ifEmpty { null } ?: continue).setOnMenuItemClickListener {
                mDrawer.closeDrawers()
                // The exempt harvest page opens once its report forms are fetched and stored.
                if (page.pageClass == "GoOutdoorsExemptHarvestPage") coroutineScope.launch(block = app.di.ExemptHarvestPageOpener(this))
                else changeFragmentByPage(page)
                true
            }
        }
    }

    /** The hard card button shows where the config syncs hard cards; it opens the user's (or the default) hard cards. */
    fun updateHardCardButton(visible: Boolean, userId: String?) {
        setCustomBallVisible(visible && getLoadedConfig().module.any { app.license.CallbackLambdas(9)(it) == true })
        fab.setOnClickListener(app.ui.ClickDispatcher(20, userId?.toIntOrNull(), this))
    }

    fun setMapLastChecked(lastChecked: Any?) {
        subtitleView?.text = lastChecked?.toString() ?: ""
    }

    fun getIconResourceId(name: String): Int {
        return resources.getIdentifier(name, "drawable", packageName)
    }

    fun styleDialogButton(button: Button?) {
        button?.setTextColor(ContextCompat.getColor(this, R.color.button_green))
    }

    // ----- dialogs and messages -----

    fun showProgress() {
        if (progressDialog == null) {
            progressDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()
        }
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    fun showAlert(message: String?, title: String? = null) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.confirm, null).show()
    }

    fun showAlertDialog(title: String, message: String?) = showAlert(message, title)

    fun showAlertDialog(title: Int, message: Int?) {
        showAlert(message?.let { getString(it) }, getString(title))
    }

    /** Shows the message; with finish set, closing the dialog closes the activity. */
    fun showErrorDialog(title: String, message: String?, finish: Boolean) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                // finish leaves the page the message closes (a started transport, a sent report), not the app.
                if (finish) goBack()
            }.show()
    }

    fun showMessageDialog(title: String, message: String?, finish: Boolean) = showErrorDialog(title, message, finish)

    fun showDialog(title: String, message: String, onOk: (DialogInterface, Int) -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.confirm) { dialog, which -> onOk(dialog, which) }
            .setNegativeButton(R.string.cancel, null).show()
    }

    fun showRestrictedModeDialog(message: String?, onOk: ((DialogInterface, Int) -> Unit)? = null, onCancel: Any? = null) {
        AlertDialog.Builder(this).setMessage(message)
            .setPositiveButton(R.string.confirm) { dialog, which -> onOk?.invoke(dialog, which) }
            .setOnDismissListener { (onCancel as? Function2<Any?, Any?, Unit>)?.invoke(null, null) }
            .show()
    }

    fun showToast(duration: Int, message: String) {
        Toast.makeText(this, message, duration).show()
    }

    fun showToast(title: String, message: String, long: Boolean) {
        Toast.makeText(this, "$title\n$message", if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun displayMessage(message: String) = showToast(Toast.LENGTH_LONG, message)

    fun showWaypointAddedToastOnUIThread() {
        runOnUiThread { showToast(Toast.LENGTH_SHORT, "Waypoint added") }
    }

    // ----- network and location -----

    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        try {
            lastLocation = lm.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER) ?: lastLocation
        } catch (e: SecurityException) {
            // No location permission: lastLocation stays as it was.
        }
    }

    fun requestLocation(refresh: Boolean = true): Location? {
        if (refresh) requestLastLocation()
        return lastLocation
    }

    fun getCurrentLocation(refresh: Boolean, wait: Boolean): Location? = requestLocation(refresh)

    fun checkLocationPermission(): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

    companion object {
        /** Screen orientation the activity keeps (portrait). */
        const val DEFAULT_ORIENTATION = 1

        /** The screen of each config page class; a page class without one here gets an empty fragment. */
        private val pageFragments = mapOf(
            "GoOutdoorsHomePage" to "app.home.HomePageFragment",
            "GoOutdoorsToolboxPage" to "app.home.ListViewFragment",
            "GoOutdoorsLicensePage" to "app.license.LicenseListFragment",
            "GoOutdoorsLicenseLookupPage" to "app.license.LicenseLookupFragment2",
            "GoOutdoorsLicenseViewPage" to "app.license.PageEventData",
            "GoOutdoorsHardCardPage" to "app.draronex.HardCardPageFragment",
            "GoOutdoorsReservationsPage" to "app.license.CustomerReservationsFragment",
            "GoOutdoorsWMACheckPage" to "app.wma.WMAListFragment",
            "GoOutdoorsExemptReportingFlow" to "app.melbeno.MelbeNoFragment",
            "GoOutdoorsKeyDatesPage" to "keydate.KeyDateListFragment",
            "KeyDateSignupPage" to "keydate.KeyDateSignupFragment",
            "GoOutdoorsSolarLunarPage" to "app.location.SolarLunarPageFragment",
            "GoOutdoorsRegulationsPage" to "app.home.RegulationFragment",
            "GoOutdoorsTideStationsPage" to "app.pages2.MapPageFragment",
            "GoOutdoorsSeasStationsPage" to "app.pages2.MapPageFragment",
            "GoOutdoorsCurrentLocationPage" to "app.pages2.MapPageFragment",
            "GoOutdoorsGISMapPage" to "app.maps2.MapListFragment",
            "GoOutdoorsENotchPage" to "app.harvest.filter.ENotchFragment",
            "JalroRenPageFragment" to "app.jalroren.JalroRenFragment",
            "GoOutdoorsExemptHarvestPage" to "app.melbeno.ExemptHunterLoginFragment",
            "GoOutdoorsFeedingTimesPage" to "app.jalvanor.JalvaNorFragment",
            "BirdTrailHomePage" to "app.obletro.ui.ObleTroHomeFragment",
        )

        private const val ONBOARDING_FRAGMENT = "app.home.OnboardingFragment"

        /** MainMenuClickListener's action for the side menu header: it counts the taps towards the secret code prompt. */
        private const val MENU_HEADER_TAPS = 1

        @JvmStatic
        fun changeFragmentByPage(activity: MainActivity, page: Page, args: Bundle? = null, flags: Int = 0) {
            activity.changeFragmentByPage(page)
        }

        @JvmStatic
        fun requestLocation(flags: Int, activity: MainActivity, refresh: Boolean): Location? =
            // flags is a default-arguments mask: flags & 1 asks for refresh's default (true).
            activity.requestLocation(refresh || flags and 1 != 0)

        /** Checks for an app update; a newer version of high priority opens the update notice. */
        @JvmStatic
        suspend fun checkForUpdates(activity: MainActivity) {
            activity.lifecycleScope.launch(Dispatchers.IO, block = UpdateCheckTask(activity))
        }

        @JvmStatic
        suspend fun startDataSync(activity: MainActivity) {
            // Sends the pending offline reports and rebuilds the side menu from the loaded config.
            activity.lifecycleScope.launch(Dispatchers.IO, block = OfflineSyncTask(activity))
            activity.setupSideMenu()
        }

        /** Opens the page that the intent's "page" extra or data path names. */
        @JvmStatic
        suspend fun handleDeepLink(activity: MainActivity) {
            val name = activity.intent?.getStringExtra("page") ?: activity.intent?.data?.lastPathSegment ?: return
            activity.navigateToPageByName(name)
        }

        /** Saves the remote app keys that came with the mode change; none leaves the stored keys. */
        @JvmStatic
        suspend fun saveRemoteKeys(activity: MainActivity, mode: ModeUpdate?) {
            activity.dataManager.saveRemoteAppKeys(mode?.remoteAppKeys)
        }

        @JvmStatic
        fun showRestrictedModeDialog(activity: MainActivity, message: String?, onOk: ((DialogInterface, Int) -> Unit)?, flags: Int) {
            activity.showRestrictedModeDialog(message, onOk)
        }

        @JvmStatic
        fun openHardCardPage(activity: MainActivity, userId: String?, flags: Int) {
            val page = activity.getLoadedConfig().pages.firstOrNull { it.pageClass == "GoOutdoorsHardCardPage" } ?: return
            // The page preselects the user's cards by "cid" (0: the primary user's).
            activity.changeFragmentByPage(page, activity.fragmentForPage(page).apply {
                arguments = (arguments ?: Bundle()).apply { putInt("cid", userId?.toIntOrNull() ?: 0) }
            })
        }
    }
}

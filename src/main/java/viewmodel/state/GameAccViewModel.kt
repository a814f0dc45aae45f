/*
 * Runs one game acceleration through a bound Shadowsocks service and publishes its progress as
 * LiveData. startGameAcc checks the account, fetches the game's details and, when rules are
 * needed, the ACL file, then requests the server list. accGame takes a node list, picks a node,
 * writes a Shadowsocks profile through initSSConfig and starts the service. Service state comes
 * back through stateChanged into changeState: Connected starts the timers and marks the run
 * Started, and Stopped tears it down through stopGameAcc. initActivity must run first, because it
 * binds the connection and sets the currentActivity that later calls dereference with !!.
 */
package viewmodel.state

import android.app.backup.BackupManager
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceDataStore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.game.kkacc.AppEntry
import com.game.kkacc.MainActivity
import com.game.kkacc.R
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.ZHttp
import com.game.kkacc.app.network.apiService
import com.game.kkacc.ui.popup.JumpPayPopup
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.safframework.log.L
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.util.Base64
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.bean.AccInfoResponse
import model.bean.AccelerationStatusRequestBody
import model.bean.AclInfoResp
import model.bean.AttachGameInfo
import model.bean.GameInfo
import model.bean.GameNodeInfo
import model.local.LocalNodeInfo
import utils.CacheUtil
import utils.Constants
import utils.VerUtil

/**
 * Implements ShadowsocksConnection.Callback to receive service state and
 * OnPreferenceDataStoreChangeListener to rebind when the service mode changes; both registrations
 * happen in initActivity.
 */
class GameAccViewModel : BaseViewModel(), ShadowsocksConnection.Callback,
    OnPreferenceDataStoreChangeListener {

    /**
     * stopGameAcc replaces this holder with a new empty one instead of setting null, so
     * currentAccGame reads null afterwards.
     */
    private var _currentAccGame: MutableLiveData<AttachGameInfo?> = MutableLiveData()

    /**
     * Starts at Stopped and is only ever set to non-null values, which is what the !! in
     * getGameStatus depends on.
     */
    private val _gameStatus = MutableLiveData(AccStatus.Stopped)

    /**
     * Set in accGame and replaced with an empty holder by stopGameAcc, the same way as the game.
     */
    internal var _currentAccNode: MutableLiveData<GameNodeInfo?> = MutableLiveData()
 /**
  * Set by initActivity; stopGameAcc(clear = true), onBinderDied and the service-mode listener
  * dereference it with !!.
  */
 var currentActivity: MainActivity? = null
     /**
      * Set from the game's mode in initSSConfig on each run.
      */
     private var _currentAccMode: MutableLiveData<AccMode?> = MutableLiveData(AccMode.app)

    /**
     * UI events: Progress when a start begins and when the service connects, Started once the run
     * is up, and Stopped with a message when stopGameAcc runs with call = true.
     */
    internal val _gameStatusCall: MutableLiveData<AccCallBackEntity?> =
        MutableLiveData<AccCallBackEntity?>()
    val gameStatusCall: LiveData<AccCallBackEntity>
        get() = _gameStatusCall as LiveData<AccCallBackEntity>




    var testNode: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Reset to Normal on every stop.
     */
    private val _accWinStatus: MutableLiveData<AccWinStatus> =
        MutableLiveData(AccWinStatus.Normal)
    val accWinStatus: LiveData<AccWinStatus> = _accWinStatus
    /**
     * Reset to "00:00:00" on stop; formatDuring builds strings in this form.
     */
    internal val _accTimeStr: MutableLiveData<String> = MutableLiveData<String>("00:00:00")
    val accTimeStrCall: LiveData<String> = _accTimeStr
    /**
     * Shows "--" until initAccOnIo stores the delay returned by pingCurrentNode.
     */
    var accDelayStr = "--"
        internal set
    /**
     * Set to a random figure from 90 to 150 percent on each connect in changeState.
     */
    var accEfficiencyStr = "100%"
        private set

    /**
     * Created on Connected and cancelled in stopGameAcc. A cancelled Timer cannot take new tasks,
     * so every connect builds fresh ones.
     */
    private var pingTimer: Timer? = null
    private var accTimer: Timer? = null
    /**
     * The node the caller asked for. startGameAcc stores it, accGame prefers it, and stopGameAcc
     * clears it.
     */
    private var selectNodeInfo: LocalNodeInfo? = null


    /**
     * A UiMessageUtils message with this id stops the run; the full teardown removes its listener.
     */
    private val vpnPermissionId = 39855
    
    /**
     * A Handler built with no Looper uses the current thread's looper, so the view model must be
     * created on a thread that has one.
     */
    private val handler = Handler()
    private val connection = ShadowsocksConnection(handler, true)

    /**
     * Elapsed milliseconds of the run, reset to zero on start and on stop.
     */
    internal var accTime = 0L


    val currentAccGame: AttachGameInfo? get() {
        return _currentAccGame.value
    }

    fun getGameStatus(): AccStatus {
        return _gameStatus.value!!
    }

    val currentNode: GameNodeInfo? get() {
        return _currentAccNode.value
    }

    fun getCurrentAccMode(): AccMode? {
        return _currentAccMode.value
    }

 /**
  * init = true does the one-time setup, while false only rebinds the service connection. The setup
  * stops any running service and resets state to Idle, which only logs. It then registers the
  * store and message listeners and watches user info.
  */
 fun initActivity(main: MainActivity, init: Boolean = true){
        L.d("acc vm init "+getGameStatus())
     currentActivity=main
     connection.connect(main,this)
     if (init){
         Core.stopService()
         changeState(BaseService.State.Idle)
         DataStore.publicStore.registerChangeListener(this)
         val uiMessageUtils = UiMessageUtils.getInstance()
         uiMessageUtils.addListener(vpnPermissionId, object : UiMessageUtils.UiMessageCallback {
             override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
                 if (localMessage.id == vpnPermissionId) {
                     stopGameAcc("加速已被断开")
                 }
             }
         })

         // While a run is Started, a new user-info result stops it if the game is paid and neither
         // is_vip nor is_svip equals "1". The observer lives as long as main's lifecycle.
         reUserInfo.userResult.observe(main) {
             val userInfo = it.userInfo
             val userInfo1 = userInfo?.userInfo
             if (getGameStatus() == AccStatus.Started) {
                 if (!isFree(currentAccGame?.tag) && userInfo1?.is_vip != "1" && userInfo1?.is_svip != "1") {
                     stopGameAcc("加速时长不足!")
                 }
             }
         }
     }

 }
    fun setAccWinStatus(accWinStatus: AccWinStatus) {
        _accWinStatus.value = accWinStatus
    }
    // Feeds the user-info observer of initActivity; CheckUserInfoTask runs it on the main thread.
    internal fun checkUserInfo() = reUserInfo.getUserInfo(false)

    /** Starts the run's counters: the time from zero and the first delay of the connected node. */
    internal fun initAccOnIo() {
        accTime = 0L
        accDelayStr = pingCurrentNode(this)
    }

    /**
     * Bit 2 of the numeric tag marks a free game. For example, "5" is 0b101, and 0b101 and 0b100
     * gives 0b100, so the game is free; "3" gives 0, so it is paid. Null or empty means paid, and
     * a non-numeric tag throws from toInt.
     */
    private fun isFree(type: String?): Boolean {
        if (type.isNullOrEmpty()) {
            return false
        }
        val tag = type.toInt() and 0b100
        L.d(tag.toString())
        return  tag == 0b100
    }



    /**
     * Does all checks before any network work. An audit account or a failed login check returns at
     * once. After that, the status is Starting and a Progress event is out, and every later
     * failure goes through stopGameAcc.
     */
    fun startGameAcc(game: AttachGameInfo, nodeInfo: LocalNodeInfo? = null) {
        if (CacheUtil.auditStatus) {
            ToastUtils.showShort("该账号仅用于平台送审，如想体验加速请退出测试账号通过正常渠道进行注册使用。")
            return
        }
        L.i("start acc game:" + game.id + " node:" + nodeInfo?.nodeInfo?.name)
        if (!userInfoVM.checkLogin()) {
            return
        }
        // A start during a run stops it without a Stopped event (call = false) and starts again.
        // The second call sees Stopped because stopGameAcc sets it synchronously.
        if (getGameStatus() == AccStatus.Started) {
            stopGameAcc(msg = "", call = false)
            startGameAcc(game, nodeInfo)
            return
        }
        // The area choice belongs to one game, so switching games clears it and getNodeArea then
        // yields an empty region.
        if (game.id != gameAreaEntry.currentGameInfo?.id) {
            gameAreaEntry.clearAreaInfo()

        }
        currentActivity?.navController(R.id.navigation_game_acc)

        _gameStatus.setValue(AccStatus.Starting)
        _currentAccGame.value = game
        //acc start
        _gameStatusCall.setValue(
            (AccCallBackEntity(
                AccStatus.Progress,
                "加速初始化中...",
                game
            ))
        )
        // The coroutine runs on Main and switches to IO for network and file work; each failure
        // branch calls stopGameAcc and returns.
        CoroutineScope(Dispatchers.Main).launch {

            // gameInfo is non-null only when the reply parses and its res equals "0".
            val gameInfo: GameInfo? = withContext(Dispatchers.IO) {
                var gameInfo: GameInfo? = null

                val httpUrl = AppEntry.instance.getHttpUrl()
                val url = httpUrl + Constants.apiGameDetails
                val res = ZHttp.get(url).addParam("id", game.id).header(
                    "kk-os",
                    (AppEntry.instance.getString(R.string.app_system_name) + "-" + VerUtil.getVersionName(
                        AppUtils.getAppVersionCode()
                    ))
                )
                    .sync().bodyString
                L.i("game detail  value->(${res})")
                // An empty body parses to null, which fails like any other reply.
                val accInfoResponse =
                    Gson().fromJson(res, AccInfoResponse::class.java) as AccInfoResponse?
                if (accInfoResponse?.res.equals("0")) {
                    gameInfo = accInfoResponse?.result
                }
                gameInfo
            }
            if (gameInfo == null) {
                stopGameAcc()
                ToastUtils.showShort("获取游戏详情失败")
                return@launch
            }
            // A paid game for an account with neither flag shows the pay popup and stops the run.
            if (!isFree(gameInfo.tag)) {
                val userInfo = userInfoVM.userInfo
                if (userInfo?.is_vip != "1") {
                    if (userInfo?.is_svip != "1") {
                        val popup = XPopup.Builder(currentActivity)
                            .dismissOnTouchOutside(false)
                            .atView(currentActivity?.window?.decorView)
                            .asCustom(JumpPayPopup(currentActivity!!))
                        popup.show()
                        stopGameAcc()
                        return@launch
                    }
                }
            }
            // Any status other than "1" ends the start.
            if (((gameInfo.status != "1"))) {
                stopGameAcc()
                ToastUtils.showShort("该游戏已下架")
                return@launch
            }
            // The ACL file is needed in rules mode or when either domain list is non-blank, which
            // is the same condition that makes initSSConfig pick "custom-rules". Mode "1" with
            // both lists blank skips the fetch.
            if ((getAccMode(gameInfo.mode) == AccMode.rules) || !(gameInfo.proxy_domain.isNullOrBlank() && gameInfo.exclude_domain.isNullOrBlank())) {
                val localVersion = CacheUtil.aclVersion
                val aclInfo = withContext(Dispatchers.IO) {
                    val httpUrl = AppEntry.instance.getHttpUrl()
                    val url = httpUrl + Constants.aclInfo
                    val res = ZHttp.get(url)
                        .sync().bodyString
                    L.i("get acl  value->(${res})")
                    val accInfoResponse =
                        Gson().fromJson(res, AclInfoResp::class.java)
                    if (accInfoResponse?.code.equals("0")) {
                        return@withContext accInfoResponse.data
                    } else {
                        return@withContext null
                    }
                }
                if (aclInfo == null) {
                    ToastUtils.showShort("获取加速规则失败")
                    L.w("get acl is failed")
                    stopGameAcc()
                    return@launch
                }
                // The file is rewritten only when VerUtil.compareVersions returns true for the
                // server version against CacheUtil.aclVersion. The old file is deleted first and
                // then written from the Base64 of aclInfo.yx; invalid Base64 throws from decode.
                if (VerUtil.compareVersions(aclInfo.version, localVersion)) {
                    val aclFile = AppEntry.instance.filesDir.absolutePath + "/kk.acl"
                    val destFile = File(aclFile)
                    if (destFile.exists()) {
                        destFile.delete()
                    }
                    withContext(Dispatchers.IO) {
                        FileUtils.createOrExistsFile(destFile)
                        val decodeBytes = Base64.getDecoder().decode(aclInfo.yx)
                        FileIOUtils.writeFileFromBytesByChannel(destFile, decodeBytes, true, false)
                    }
                    // A missing file after the write fails the start, because initSSConfig reads
                    // this file.
                    if (!destFile.exists()) {
                        ToastUtils.showShort("获取加速规则失败")
                        L.w("get acl download failed")
                        stopGameAcc()
                        return@launch
                    }
                }
            }
            userGamesInfoVM.addGame(game)
            // A null nodeInfo leaves any earlier choice in place.
            if (nodeInfo != null) {
                selectNodeInfo = nodeInfo
            }
            val area = getNodeArea()
            val queryMap: MutableMap<String, String> = mutableMapOf(
            )
            queryMap["gameId"] = game.id!!
            queryMap["region"] = area
            // The region may be empty. The game and its details travel to ServerListCallback with
            // the request.
            val serverList = apiService.getServerList(
               queryMap

            )
            RetrofitApiCallHelper.call(
                serverList,
                ServerListCallback(this@GameAccViewModel, game, gameInfo)
            )

        }

    }



    /**
     * Returns "" when no area is chosen or its area is empty.
     */
    fun getNodeArea(): String {
        val areaInfo = gameAreaEntry.currentAreaInfo
        if (areaInfo?.area.isNullOrEmpty()) {
            return ""
        }
        return gameAreaEntry.currentAreaInfo!!.area
    }

    /**
     * Only "1" means app mode; null and every other value mean rules.
     */
    private fun getAccMode(mode: String?): AccMode {
        return if (mode == "1") AccMode.app else {
            AccMode.rules
        }
    }

    /**
     * Reports the end with state "0" while the game and node are still set, then resets counters
     * and timers. It moves through Stopping to Stopped around the service stop. With call = false,
     * the area and the Stopped event are skipped.
     */
    fun stopGameAcc(msg: String? = "", call: Boolean = true, clear: Boolean = false) {
        L.i("stop acc msg :" + msg + " call:" + call + " clear: " + clear)
        accelerationStatus(
            "0",
            currentAccGame,
            currentNode
        )
        // Captured before the holder is replaced, so the Stopped event still names the game.
        val game = currentAccGame
        _accTimeStr.setValue("00:00:00")
        selectNodeInfo = null
        accTime = 0L
        accTimer?.cancel()
        pingTimer?.cancel()
        checkUserInfoTimer?.cancel()
        _gameStatus.setValue(AccStatus.Stopping)
        _accWinStatus.setValue(AccWinStatus.Normal)
        Core.stopService()
        _currentAccGame =
            MutableLiveData<AttachGameInfo?>()
        _currentAccNode =
            MutableLiveData<GameNodeInfo?>()
        _gameStatus.setValue(AccStatus.Stopped)
        if (call) {
            gameAreaEntry.clearAreaInfo()
            // postValue allows calls from any thread; observers get the value later on the main
            // thread.
            _gameStatusCall.postValue(
                (AccCallBackEntity(
                    AccStatus.Stopped,
                    msg, game
                ))
            )
        }
        // clear = true is the full teardown. It needs currentActivity to be set, because of the
        // !! on it.
        if (clear) {
            connection.disconnect(currentActivity!!)
            BackupManager(currentActivity).dataChanged()
            DataStore.publicStore.unregisterChangeListener(this)
            handler.removeCallbacksAndMessages(null)
            UiMessageUtils.getInstance().removeListeners(vpnPermissionId)
        }
    }



    /**
     * A chosen node found in the list by id is used, otherwise the first listed one. For example,
     * a chosen id 7 with nodes [3, 5] gives node 3. With no choice, more than one node is sorted
     * by NodeComparator first. An empty list throws.
     */
    internal fun accGame(gameNodes: ArrayList<GameNodeInfo>, gameInfo: GameInfo) {
        CoroutineScope(Dispatchers.Main).launch {
            if (selectNodeInfo != null) {
                val listedNode = gameNodes.firstOrNull { it.id == selectNodeInfo?.nodeInfo?.id }
                var selectNodeInfo = listedNode ?: gameNodes[0]
                _currentAccNode.value =
                    selectNodeInfo
                initSSConfig(selectNodeInfo, gameInfo)

            } else {
                if (gameNodes.size > 1) {
                    gameNodes.sortWith(NodeComparator())
                }
                _currentAccNode.value =
                    gameNodes.first()
                initSSConfig(_currentAccNode.value!!, gameInfo)
            }
            // Starts only after initSSConfig has saved and switched to the profile.
            Core.startService()
            L.i("started acc game:" + gameInfo.id + " node:" + _currentAccNode.value?.name)
        }
    }

    /**
     * Reuses the first active profile, or creates one. A connect_domain that is not an IP is
     * resolved through NetworkUtils.getDomainAddress, a network lookup, which is why initSSConfig
     * calls this on IO.
     */
    internal fun setCurrentProfile(
        nodeInfo: GameNodeInfo,
        gameInfo: GameInfo,
        route: String,
        proxiedApps: Boolean
    ): Profile {
        val profiles = ProfileManager.getActiveProfiles()!!
        val profile =
            if (profiles.size > 0) profiles[0] // take the first(main) profile as current one
            else ProfileManager.createProfile()
        var ip = nodeInfo.connect_domain
        if (!RegexUtils.isIP(nodeInfo.connect_domain)) {
            ip = NetworkUtils.getDomainAddress(nodeInfo.connect_domain)
            L.i("Parsing domain " + nodeInfo.connect_domain + " to ip :" + ip)
        }
        profile.name = "正在加速" + currentAccGame?.name
        profile.host = ip
        profile.remotePort = nodeInfo.connect_port.toInt()
        profile.password = nodeInfo.password
        // Locale.ROOT keeps the lowercase method name the same on every device locale.
        profile.method = nodeInfo.encryption.toString().lowercase(Locale.ROOT)
        profile.route = route
        // Only app mode limits the proxy to the node's process_name; rules mode proxies all apps.
        profile.individual = if (proxiedApps) "" + nodeInfo.process_name else ""
        profile.proxyApps = proxiedApps
        profile.bypass = false
        profile.dirty = true
        profile.udpdns = true
        profile.remoteDns =
            if (gameInfo.remote_dns.isNullOrEmpty()) "8.8.8.8" else gameInfo.remote_dns
        return profile
    }

    /**
     * Chooses the route: either domain list set, or rules mode, gives "custom-rules". Only app
     * mode with both lists blank gives "bypass-lan".
     */
    private suspend fun initSSConfig(nodeInfo: GameNodeInfo, gameInfo: GameInfo) {
        val accMode = getAccMode(gameInfo.mode)
        _currentAccMode.value = accMode
        L.i("acc mode is " + accMode)
        // These checks read the domain lists from the GameInfo, as startGameAcc did before fetching
        // the ACL file. "bypass-lan" is used only in app mode when neither list is set.
        val route =
            if ((!gameInfo.proxy_domain.isNullOrBlank())) {
                "custom-rules"
            } else if ((!gameInfo.exclude_domain.isNullOrBlank())) {
                "custom-rules"
            } else if (accMode != AccMode.rules) {
                "bypass-lan"
            } else {
                "custom-rules"
            }
        val profile = withContext(Dispatchers.IO) {
            setCurrentProfile(nodeInfo, gameInfo, route, accMode == AccMode.app)
        }

        L.i("current acc ip :" + profile.host)

        // Loads the kk.acl file that startGameAcc ensured. Excludes are applied before proxies, so
        // a host in both lists ends up proxied. For example, "a.com" moves to bypass, then back to
        // proxy and out of bypass. Lists are split on "\n".
        if (route == "custom-rules") {
            L.i("acl rules is " + profile.route)
            val aclFile = AppEntry.instance.filesDir.absolutePath + "/kk.acl"
            val destFile = File(aclFile)
            val acl = Acl()
            FileInputStream(destFile).bufferedReader().use {
                acl.fromReader(it, true)
            }

            if(route== "custom-rules") {
                if (!gameInfo.exclude_domain.isNullOrBlank()) {
                    L.i("exclude_domain  "+gameInfo.exclude_domain)
                    gameInfo.exclude_domain?.split("\n")!!.forEach {
                        acl.proxyHostnames.remove(it.toString())
                        acl.bypassHostnames.add(it.toString())
                    }
                }

                if (!gameInfo.proxy_domain.isNullOrBlank()) {
                    L.i("proxy_domain  "+gameInfo.proxy_domain)
                    gameInfo.proxy_domain?.split("\n")!!.forEach {
                        acl.proxyHostnames.add(it.toString())
                        acl.bypassHostnames.remove(it.toString())
                    }
                }
            }
            // The edited rules are stored as text under the key "custom-rules" for the service to
            // read.
            DataStore.publicStore.putString("custom-rules", acl.toString())
        }

            // Saves the profile and makes it current before accGame calls Core.startService.
            ProfileManager.updateProfile(profile)
            Core.switchProfile(profile.id)
        }


        /**
         * Passes msg so that a Stopped carrying a message stops the run even before it reaches
         * Started.
         */
        override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
            changeState(state, msg, true)
        }

        override fun onServiceConnected(service: IShadowsocksService) {

            val state = BaseService.State.values()[service.state]

        }

        /**
         * Treated as Idle, which only logs.
         */
        override fun onServiceDisconnected() {

            changeState(BaseService.State.Idle)
        }

        /**
         * After the service process dies the binding is rebuilt. This needs currentActivity to be
         * set.
         */
        override fun onBinderDied() {
            connection.disconnect(currentActivity!!)
            connection.connect(currentActivity!!,this)
        }

    /**
     * Only the "serviceMode" key rebinds, posted through the handler.
     */
    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
        if (key == "serviceMode") {
            handler.post {
                connection.disconnect(currentActivity!!)
                connection.connect(currentActivity!!,this)
            }
        }
    }


    /**
     * Days are folded into hours, so hours can pass 24. For example, 90061000 ms is 1 d 1 h 1 m 1
     * s, which gives "25:01:01".
     */
    internal fun formatDuring(mss: Long): String {


        val format = DecimalFormat("00")

        val days: Long = mss / (1000 * 60 * 60 * 24)

        val hours: Long = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)

        val minutes: Long = mss % (1000 * 60 * 60) / (1000 * 60)

        val seconds: Long = mss % (1000 * 60) / 1000



        return format.format(hours + (days * 24)) + ":" + format.format(minutes) + ":" + format.format(seconds)

    }

    /**
     * "1" is logged as "start" and any other value as "end" in the "game_acc" analytics event. The
     * server call sends uid, game id, node id and state, any of which may be null.
     */
    private fun accelerationStatus(
        state: String,
        accGameInfo: AttachGameInfo?,
        accNodeInfo: GameNodeInfo?
    ) {
        val map = HashMap<String, Any>()
        map["state"] = if (state == "1") "start" else "end"


        MobclickAgent.onEventObject(AppEntry.instance, "game_acc", map)

        val userInfo = userInfoVM.userInfo
        RetrofitApiCallHelper.call(
            apiService.accelerationStatus(
                AccelerationStatusRequestBody(
                    userInfo?.uid,
                    accGameInfo?.id,
                    accNodeInfo?.id,
                    state
                )
            ),
            AccelerationStatusCallback()
        )

    }

    /**
     * Records the service state, then acts on it. Connected reports the start, creates the three
     * timers with no delay, and measures the first delay on IO before marking the run Started.
     * Stopped ends an active run.
     */
    private fun changeState(
        state: BaseService.State,
        msg: String? = null,
        animate: Boolean = false
    ) {
        this.state = state
        when (state) {
            BaseService.State.Connected -> {
                accelerationStatus("1", currentAccGame, currentNode)
                CoroutineScope(Dispatchers.Main).launch {
                    _gameStatusCall.value =
                        AccCallBackEntity(AccStatus.Progress, "加速完成", currentAccGame)
                    // User info is checked every checkUserTime and the node pinged every 10000 ms,
                    // both starting at once.
                    checkUserInfoTimer = Timer()
                    checkUserInfoTimer!!.schedule(CheckUserInfoTask(this@GameAccViewModel), 0, checkUserTime)
                    pingTimer = Timer()
                    pingTimer!!.schedule(PingTask(this@GameAccViewModel), 0, 10000)
                    withContext(Dispatchers.IO) {
                        initAccOnIo()
                    }
                    // A stop while initAccOnIo ran leaves the run stopped.
                    if (getGameStatus() == AccStatus.Stopped) return@launch
                    _gameStatus.value = AccStatus.Started
                    _gameStatusCall.value =
                        AccCallBackEntity(AccStatus.Started, "加速完成", currentAccGame)
                    // The efficiency figure is random, not measured.
                    val efficiency = (90..150).random()
                    accEfficiencyStr = "$efficiency%"
                    accTimer = Timer()
                    accTimer!!.schedule(AccTimeTask(this@GameAccViewModel), 0, 1000)
                }
                L.d("vpn changeState: connected $msg")
            }

            BaseService.State.Stopped -> {
                // A Stopped with no message while the run is still Starting only logs.
                if (getGameStatus() == AccStatus.Started || msg != null) {
                    stopGameAcc(msg = "加速已被断开")
                }
                L.d("vpn changeState: Stopped $msg")
            }
            BaseService.State.Stopping -> {
                L.d("vpn changeState: Stopping $msg")
            }
            BaseService.State.Connecting -> {
                L.d("vpn changeState: Connecting $msg")
            }
            else -> {
                L.d("vpn changeState: idle $msg")
            }
        }
    }

    /**
     * The last state received from the service; starts at Idle.
     */
    var state = BaseService.State.Idle
    private var checkUserInfoTimer: Timer? = null
    /**
     * Five minutes in milliseconds: 300000.
     */
    private val checkUserTime= 5*60*1000L
}

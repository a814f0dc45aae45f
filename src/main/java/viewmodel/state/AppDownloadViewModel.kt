/*
 * Tracks game downloads and installs for the UI and republishes their state as LiveData. Download
 * start, progress and end events arrive from EventBus on the main thread; they update the shared
 * task lists in DownloadTaskManager and a per-task progress notification. When a download ends and
 * no install is loading, the game is looked up by download URL in gameSource and installed if it
 * sits in the completed queue. installApp checks permissions, shows a popup, sets the loading
 * state and dispatches by file extension; a package broadcast receiver or a return to the
 * foreground later moves that state on. installApks reads the lateinit fields set in init, so init
 * must run before a split install.
 */
package viewmodel.state

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.game.kkacc.AppEntry
import com.game.kkacc.MainActivity
import com.game.kkacc.R
import com.game.kkacc.gamedownload.DownloadTaskManager
import com.game.kkacc.gamedownload.eventbus.TaskEndEvent
import com.game.kkacc.gamedownload.eventbus.TaskProgressEvent
import com.game.kkacc.gamedownload.eventbus.TaskStartEvent
import com.game.kkacc.gamedownload.taskbean.DownloadEvent
import com.game.kkacc.gamedownload.taskbean.DownloadStatus
import com.game.kkacc.gamedownload.taskbean.Task
import com.game.kkacc.gameinstall.PreferencesHelper
import com.game.kkacc.gameinstall.installer2.impl.FlexSaiPackageInstaller
import com.game.kkacc.gameinstall.resolver.urimess.UriHost
import com.game.kkacc.gameinstall.resolver.urimess.impl.AndroidUriHost
import com.game.kkacc.gameinstall.ApkSourceBuilder
import com.game.kkacc.gameinstall.DeviceInfoAwarePostprocessor
import com.game.kkacc.gameinstall.HugeAppWarningPostprocessor
import com.game.kkacc.gameinstall.SortPostprocessor
import com.game.kkacc.gameinstall.installer2.base.model.SaiPiSessionParams
import com.game.kkacc.gameinstall.resolver.appmeta.DefaultAppMetaExtractor
import com.game.kkacc.gameinstall.resolver.meta.impl.DefaultSplitApkSourceMetaResolver
import com.game.kkacc.gameinstall.resolver.urimess.SourceType
import com.game.kkacc.gameinstall.resolver.urimess.impl.DefaultUriMessResolver
import com.game.kkacc.ui.popup.GameInstallPopup
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX
import com.safframework.log.L
import com.yxf.xapkinstaller.XApkInstaller
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.bean.AttachGameInfo
import model.local.InstallEvent
import model.local.InstallStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Games are tied to download tasks by download_url, often together with package_name compared
 * against the task name.
 */
class AppDownloadViewModel : BaseViewModel(){

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTaskProgress(taskinfo:TaskProgressEvent){
        L.d("task progress")

        // Matches custom tasks by name against the downloaded file's base name, not by URL: a file
        // named game.apk updates the task named game, and every task with that name is updated.
        for (task in DownloadTaskManager.customTaskQueue){
            if (task.name == taskinfo.task.file?.nameWithoutExtension){
                task.currentOffset = taskinfo.currentOffset
                task.totalLength = taskinfo.totalLength
            }
        }
        // Percent is offset over total, times 100, truncated: 3,500,000 of 10,000,000 bytes gives
        // 35. A total of 0 makes the quotient NaN or infinite, which toInt turns into 0 or
        // Int.MAX_VALUE.
        updateNotification(taskinfo.task,((taskinfo.currentOffset.toDouble() / taskinfo.totalLength.toDouble())*100).toInt())
        // Only the progress slot of DownloadEvent is filled; the start and end slots are null, so
        // observers must branch on the status first.
        _downloadEvent.value = DownloadEvent(DownloadStatus.progress, taskinfo,null,null,taskinfo.task)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTaskStart(taskstart:TaskStartEvent){
        L.d("task start")
        // Shows the notification at 0% at once, before the first progress event arrives.
        updateNotification(taskstart.task,0)
        _downloadEvent.value = DownloadEvent(DownloadStatus.start, null,taskstart,null,taskstart.task)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTaskEnd(taskend:TaskEndEvent){
        L.d("task end")
        // Only a non-error end removes the notification; after an error the last progress
        // notification stays, since it was posted with the task id.
        if (taskend.cause != EndCause.ERROR){
            manager?.cancel(taskend.task.id)
        }

        _downloadEvent.value = DownloadEvent(DownloadStatus.end, null,null,taskend,taskend.task)
        // Auto-install is skipped while an install is loading, so a second download finishing
        // under an open popup does not start another install. It also needs the game in gameSource
        // by URL and an entry in the completed queue.
        if (_installEvent.value?.status != InstallStatus.INSTALL_LOADING){
            val gameInfo = gameListVM.gameSource?.firstOrNull { it.download_url == taskend.task.url }
            if(gameInfo != null){
                if (downloadTaskCompleted(gameInfo)) {
                    installApp(gameInfo)
                }
            }
        }

    }

    /**
     * 更新下载进度通知
     * */
    private fun updateNotification(task: DownloadTask, progress: Int) {
        // A game not found in gameSource by URL gets no notification.
        val gameInfo = gameListVM.gameSource?.firstOrNull { it.download_url == task.url }
        if (gameInfo != null) {
            val intent = Intent(AppEntry.instance, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Every notification shares this one PendingIntent (request code 0, same intent),
            // which brings MainActivity forward; Android 12 and later require an explicit
            // mutability flag.
            val pendingIntent = PendingIntent.getActivity(AppEntry.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(AppEntry.instance, notification_channel)
                .setContentTitle(gameInfo.name)
                .setContentText("正在下载")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setProgress(100, progress, false)
                .build()
            // Together with setOngoing this keeps the user from clearing it; only cancel in
            // onReceiveTaskEnd removes it.
            notification.flags = Notification.FLAG_NO_CLEAR
            // The download task id doubles as the notification id, so each task has one
            // notification that every later call replaces.
            manager?.notify(task.id, notification)
        }
    }

    /**
     * 下载任务进度状态
     * */
    private val _downloadEvent = MutableLiveData<DownloadEvent>()
    /**
     * Public read side; all writes go through _downloadEvent from the EventBus handlers on the
     * main thread.
     */
    var downloadEvent: LiveData<DownloadEvent> = _downloadEvent

    /**
     * 安装结果状态
     * */

    private val _installEvent = MutableLiveData<InstallEvent>()

    /**
     * Install state: LOADING while an install runs, then IDLE, END or ERROR. onReceiveTaskEnd also
     * reads it as a gate for auto-install.
     */
    var installEvent: LiveData<InstallEvent> = _installEvent

    /**
     *
     * 删除下载列表事件
     * */
    private val _removeDownloadEvent = MutableLiveData<AttachGameInfo>()

    /**
     * Emits the game passed to deleteDownloadTask.
     */
    var removeDownloadEvent: LiveData<AttachGameInfo> = _removeDownloadEvent

    /**
     * Null until init runs; the safe calls on it skip notifications until then.
     */
    private var manager: NotificationManager? = null

    /**
     * Channel id used both when creating the channel in init and for every progress notification.
     */
    private val notification_channel = "kk_acc_downloading"
    /**
     * Holds the latest popup shown by installApp; each install replaces the reference.
     */
    private var installPopup: BasePopupView?  = null

    private val _currentInstallGameInfo = MutableLiveData<AttachGameInfo>()

    /**
     * Game whose install started most recently; onForeground uses it to report the reset to idle.
     */
    var currentInstallGameInfo: LiveData<AttachGameInfo> = _currentInstallGameInfo

    /**
     * Needs gameAccVM.currentActivity to be non-null, since a null result cannot be cast to
     * NotificationManager. Each call registers another receiver and another app status listener.
     */
    fun init(){
        // 监听应用安装、替换与卸载
        val appStatusFilter = IntentFilter()
        appStatusFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        appStatusFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        appStatusFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry data of the form package:<name>, so without this scheme the
        // filter would match none of them.
        appStatusFilter.addDataScheme("package")
        gameAccVM.currentActivity?.registerReceiver(AppStatusReceiver(),appStatusFilter)
        val context =  gameAccVM.currentActivity
        manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8; high importance lets the download
        // notifications pop up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notification_channel,
                "KK下载通知",
                NotificationManager.IMPORTANCE_HIGH
            )
            manager!!.createNotificationChannel(channel)
        }

        // If the app comes back to the foreground while an install is still loading, such as after
        // leaving a system install screen, the state drops back to idle for the current game.
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                // 应用回到前台
                if(installEvent.value?.status == InstallStatus.INSTALL_LOADING){
                    if (currentInstallGameInfo.value != null){
                        _installEvent.value = InstallEvent(
                            InstallStatus.INSTALL_IDLE, arrayListOf(
                            currentInstallGameInfo.value!!
                        ))
                    }
                }
            }

            override fun onBackground(activity: Activity?) {
                // 应用推到后台

            }
        })

        // The lateinit fields below are set only here; installApks reads all three, so a split
        // install before init throws.
        mUriHost = AndroidUriHost(AppEntry.instance)
        mPrefsHelper = PreferencesHelper.getInstance(AppEntry.instance)
        mInstaller = FlexSaiPackageInstaller.getInstance(AppEntry.instance)
    }


    /**
     * Registration happens at construction, before init, so download events can arrive while
     * manager is still null.
     */
    init {
        // 通过 EventBus 接收下载任务事件
        EventBus.getDefault().register(this)
    }

    private lateinit var mUriHost: UriHost
    private lateinit var mInstaller: FlexSaiPackageInstaller
    private lateinit var mPrefsHelper: PreferencesHelper

    /**
     * 普通安装
     *
     * */
    fun installApp(gameInfo: AttachGameInfo){
        try {
            val requester  = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                L.d("permissionX sdk version >= m init")
                // currentActivity must be a FragmentActivity; otherwise the cast throws and the
                // catch shows the error toast.
                PermissionX.init(gameAccVM.currentActivity as FragmentActivity).permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES
                )
            }else{
                L.d("permissionX init")
                PermissionX.init(gameAccVM.currentActivity as FragmentActivity).permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            requester.onExplainRequestReason { scope, deniedList ->
                L.d("permissionX onExplainRequestReason")
                scope.showRequestReasonDialog(deniedList, "安装游戏需要权限请手动打开", "确定", "取消")
            }
                .onForwardToSettings { scope, deniedList ->
                    L.d("permissionX onForwardToSettings")
                    scope.showForwardToSettingsDialog(deniedList, "安装游戏需要权限,否则将无法为您安装.", "确定", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    L.d("permissionX request")
                    if (allGranted||DeviceUtils.isEmulator()) {
                        // The extension is the text after the last dot: .../game.xapk gives xapk,
                        // while game.apk?v=2 gives "apk?v=2", which standardExtension rejects, so
                        // ext falls back to apk.
                        val urlExt = gameInfo.download_url?.split(".")?.last()
                        val ext = if (urlExt != null && standardExtension(urlExt)) urlExt else "apk"

                        // Only the completed queue counts, matched on both package name and URL;
                        // if nothing matches, the callback ends with no popup and no state change.
                        val downloadTask = DownloadTaskManager.downloadedTaskQueue.firstOrNull{
                            it.name ==gameInfo.package_name && it.url ==gameInfo.download_url
                        }
                        if (downloadTask != null){
                            // Path is parentFile/<task name>.<ext>, for example
                            // .../com.x.game.xapk.
                            val downloadedFile = DownloadTaskManager.parentFile.absolutePath+"/"+downloadTask.name+"."+ext
                            val file = File(downloadedFile)

                            if (!file.exists()){
                                ToastUtils.showShort("下载文件已被删除,请重新下载")
                                // Drops the stale completed entry so the game can be downloaded
                                // again.
                                DownloadTaskManager.removeCompletedTask(DownloadTaskManager.downloadedTaskQueue.indexOf(downloadTask))
                                return@request
                            }
                        // The popup cannot be dismissed by touching outside it.
                        installPopup = XPopup.Builder(gameAccVM.currentActivity as Context).dismissOnTouchOutside(false)
                            // 弹窗依附于当前窗口的 DecorView
                            .atView(gameAccVM.currentActivity?.window?.decorView)
                            .asCustom(GameInstallPopup(gameAccVM.currentActivity!!)).show()

                        _currentInstallGameInfo.value = gameInfo
                        // LOADING is set before dispatch and blocks auto-install until the package
                        // receiver sets END, onForeground sets IDLE, or an error path sets ERROR.
                        _installEvent.value = InstallEvent(InstallStatus.INSTALL_LOADING, arrayListOf(gameInfo))
                        // apk goes to the system installer and xapk to XApkInstaller; apks, mapk,
                        // obb and zip all take the split-APK path.
                        when (ext.lowercase(Locale.ROOT)) {
                            "apk" -> {
                                L.d("apk install")
                                AppUtils.installApp(file)
                            }
                            "xapk" -> {
                                L.d("xapk install")
                                // Work runs on the io scheduler and results arrive on the main
                                // thread, which lets the error handler set .value directly. State
                                // codes are only logged, so success leaves LOADING in place.
                                XApkInstaller(file.absolutePath, AppEntry.instance).install()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe ({             // 打印安装状态码
                                        L.d("xapk install state ${it.state}")

                                    },{
                                        ToastUtils.showShort("安装 xapk 发生错误")
                                        _installEvent.value =  InstallEvent(InstallStatus.INSTALL_ERROR, arrayListOf(gameInfo))
                                        L.e(it)
                                    })
                            }
                            else ->{
                                L.d("apks install")
                                installApks(file, gameInfo)
                            }
                        }
                        }
                    }
                }
        }catch (e:Exception){
            L.e(e)
            ToastUtils.showShort("安装发生错误.")
        }
    }

    /**
     * Resolves the file into split-APK metadata and queues an install session. The block runs on
     * the IO dispatcher, so state updates use postValue instead of setting value.
     */
    private fun installApks(file:File, gameInfo:AttachGameInfo) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO){
                try {
                    val uris = ArrayList<Uri>()
                    uris.add(Uri.fromFile(file))
                    val metaResolver = DefaultSplitApkSourceMetaResolver(AppEntry.instance,DefaultAppMetaExtractor( AppEntry.instance)).apply {
                        addPostprocessor(DeviceInfoAwarePostprocessor(AppEntry.instance))
                        addPostprocessor(HugeAppWarningPostprocessor(AppEntry.instance))
                        addPostprocessor(SortPostprocessor())
                    }
                    val uriMessResolver = DefaultUriMessResolver(AppEntry.instance,metaResolver)
                    val results = uriMessResolver.resolve(uris,
                        mUriHost
                    )
                    // Exactly one uri was passed in, so only the first result is read.
                    val result = results[0]
                    if (result.isSuccessful()) {
                        val apkSourceBuilder: ApkSourceBuilder?
                        val meta = result.meta()!!
                        val filesForInstallation: MutableSet<String> = HashSet()
                        // Only splits marked as recommended are kept; their local paths later
                        // filter the APK source.
                        for (split in meta.flatSplits()) {
                            if (split!!.isRecommended()) {
                                filesForInstallation.add(split.localPath()!!)
                            }
                        }

                        // A ZIP source is read from its first uri as an archive, APK_FILES uses
                        // all uris, and any other type yields null: nothing is installed and the
                        // state stays LOADING.
                        apkSourceBuilder = if (result.sourceType() === SourceType.ZIP) {
                            ApkSourceBuilder(AppEntry.instance).
                            fromZipContentUri(result.uris()[0])
                        } else if (result.sourceType() === SourceType.APK_FILES) {
                            ApkSourceBuilder(AppEntry.instance).
                            fromApkContentUris(result.uris())
                        } else {
                            null
                        }
                        if (apkSourceBuilder != null) {
                            apkSourceBuilder
                                .setZipExtractionEnabled(mPrefsHelper.shouldExtractArchives())
                                .setReadZipViaZipFileEnabled(mPrefsHelper.shouldUseZipFileApi())
                                .setSigningEnabled(mPrefsHelper.shouldSignApks())
                                .filterApksByLocalPath(filesForInstallation)
                            // Builds the source with the preference flags, creates a session on
                            // the installer chosen in preferences, and queues it.
                            mInstaller.enqueueSession(mInstaller.createSessionOnInstaller(mPrefsHelper.getInstaller(), SaiPiSessionParams(apkSourceBuilder.build())))
                        }
                    }else {
                        ToastUtils.showShort("解析发生错误")
                        _installEvent.postValue(InstallEvent(InstallStatus.INSTALL_ERROR, arrayListOf(gameInfo)))
                    }
                }catch (e:Exception){
                    L.e(e)
                    _installEvent.postValue(InstallEvent(InstallStatus.INSTALL_ERROR, arrayListOf(gameInfo)))
                    ToastUtils.showShort("安装发生错误")
                }
            }
        }
    }


    /**
     * Inner class so it can write this view model's _installEvent.
     */
    inner class AppStatusReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // All three actions are handled alike. schemeSpecificPart of package:com.x.game is
            // com.x.game, so removal also reports INSTALL_END.
            when(intent?.action){
                Intent.ACTION_PACKAGE_ADDED ->{
                    putEvent(intent.data?.schemeSpecificPart)
                }

                Intent.ACTION_PACKAGE_REMOVED ->{
                    putEvent(intent.data?.schemeSpecificPart)
                }
                Intent.ACTION_PACKAGE_REPLACED->{
                    putEvent(intent.data?.schemeSpecificPart)
                }
            }
        }

        private fun putEvent(app:String?){
            // Every gameSource entry with that package goes into one END event. An app not in the
            // list still emits an empty event; only a null gameSource emits nothing.
            val gameInfos = gameListVM.gameSource?.filter { it.package_name ==app }
            if (gameInfos != null) {
                _installEvent.value =  InstallEvent(InstallStatus.INSTALL_END, gameInfos)
            }
        }
    }
    /**
     * Toggles a game's download: an unknown game starts a new task named after its package, while
     * a known one is stopped if running and restarted otherwise.
     */
    fun downloadGame(gameInfo: AttachGameInfo){
        var isNew = true
        for (task in DownloadTaskManager.customTaskQueue){
            if (task.name == gameInfo.package_name && task.url == gameInfo.download_url ){
                isNew = false
                break
            }
        }

        if (isNew) {
            // Both package_name and download_url must be non-null here.
            DownloadTaskManager.startNewTask(appEntry.instance, Task(gameInfo.package_name!!,gameInfo.download_url!!,""))
        } else {
            // With no DownloadTask for the URL, nothing happens even though a custom task exists.
            val downloadTask = DownloadTaskManager.downloadTaskQueue.firstOrNull {
                it.url == gameInfo.download_url
            }
            if (downloadTask != null) {
                val status = StatusUtil.getStatus(downloadTask)
                val task = DownloadTaskManager.customTaskQueue.firstOrNull {
                    it.name == gameInfo.package_name && it.url == gameInfo.download_url
                }
                if (status == StatusUtil.Status.RUNNING) {
                    // task!! relies on the loop above, which found a custom task matching both
                    // name and URL.
                    DownloadTaskManager.stopTask(appEntry.instance,task!!)
                } else {
                    DownloadTaskManager.restartTask(appEntry.instance,task!!)
                }
            }
        }
    }


    /**
     * 暂停游戏下载
     * */
    fun pauseDownloadGame(gameInfo: AttachGameInfo){
        // Only stops and never starts; the custom task here is found by URL alone.
        var isNew = true
        for (task in DownloadTaskManager.customTaskQueue){
            if (task.name == gameInfo.package_name && task.url == gameInfo.download_url ){
                isNew = false
                break
            }
        }

        if (!isNew) {
            val downloadTask = DownloadTaskManager.downloadTaskQueue.firstOrNull {
                it.url == gameInfo.download_url
            }
            if (downloadTask != null) {
                val task = DownloadTaskManager.customTaskQueue.firstOrNull {
                    it.url == gameInfo.download_url
                }
                DownloadTaskManager.stopTask(appEntry.instance, task!!)
            }
        }
    }

    /**
     * Case-sensitive: only these lowercase names pass, and anything else makes installApp treat
     * the file as apk.
     */
    private fun standardExtension(type: String): Boolean {
        return when (type) {
            "apk" -> true
            "xapk" -> true
            "apks" -> true
            "mapk" -> true
            "obb" -> true
            "zip" -> true
            else -> false
        }
    }

    /**
     * 查询该游戏是否正在下载
     * */
    fun downloadIsRunning(gameInfo: AttachGameInfo):Boolean{
        // The first task with the URL decides; later tasks with the same URL are ignored.
        for (task in DownloadTaskManager.downloadTaskQueue){
            if (task.url == gameInfo.download_url ){
                return StatusUtil.getStatus(task) == StatusUtil.Status.RUNNING
            }
        }
        return false
    }

    /**
     * 获取下载任务
     * */
    fun getDownloadTask(gameInfo: AttachGameInfo):Task{
        // Precondition: a custom task with both the package name and the URL must exist, or task!!
        // throws.
        var task: Task? = null
        for (downloadTask in DownloadTaskManager.customTaskQueue){
            if (downloadTask.name == gameInfo.package_name && downloadTask.url == gameInfo.download_url ){
                task = downloadTask
                break
            }
        }
        return task!!
    }

    /**
     * 下载任务是否处理完成
     * */
    fun downloadTaskCompleted(gameInfo: AttachGameInfo):Boolean{
        // Checks only membership in the completed queue, not that the file still exists;
        // installApp does that check.
        for (downloadTask in DownloadTaskManager.downloadedTaskQueue){
            if (downloadTask.name == gameInfo.package_name && downloadTask.url == gameInfo.download_url ){
                return true
            }
        }
        return false
    }

    /**
     * 删除下载任务
     * */
    fun deleteDownloadTask(gameInfo:AttachGameInfo) {
        // Stops a running download, then removes the first custom and the first completed entry
        // with the URL. Entries that share that URL beyond the first stay queued.
        val downloadTask = DownloadTaskManager.downloadTaskQueue.firstOrNull {
            it.url == gameInfo.download_url
        }

        if (downloadTask != null && StatusUtil.getStatus(downloadTask)==StatusUtil.Status.RUNNING){
            val task = DownloadTaskManager.customTaskQueue.firstOrNull {
                it.name == gameInfo.package_name && it.url == gameInfo.download_url
            }
            DownloadTaskManager.stopTask(appEntry.instance, task!!)
        }

        if (DownloadTaskManager.customTaskQueue.any { it.url == gameInfo.download_url}){
            // indexOfFirst cannot return -1 here because any just matched the same condition.
            DownloadTaskManager.removeTask(DownloadTaskManager.customTaskQueue.indexOfFirst {
                it.url == gameInfo.download_url
            })
        }
        if (DownloadTaskManager.downloadedTaskQueue.any { it.url == gameInfo.download_url}){
            DownloadTaskManager.removeCompletedTask(DownloadTaskManager.downloadedTaskQueue.indexOfFirst {
                it.url == gameInfo.download_url
            })
        }

        // Emitted and toasted even when no entry matched.
        _removeDownloadEvent.value = gameInfo
        ToastUtils.showShort("删除成功！")
    }

}

/*
 * Drives a live-class document area with three displays: a page-based blackboard drawn from brush
 * strokes, courseware page images with a stroke overlay, and a desktop-share loading view. Server
 * events are routed through the inherited eventHandlers map, keyed by op name, into handlers that
 * append, undo or clear strokes and switch pages. On server connect, stroke history is fetched,
 * collapsed per page by generatePaintData and replayed. The per-page stroke maps outlive redraws,
 * because each canvas bitmap is rebuilt on a layout change or page-image load and then repainted
 * from those maps. onCreate must run before layout so the blackboard canvas exists, and onDestroy
 * recycles both bitmaps.
 */
package com.weldemex.v2.eslive.athena.manager

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldemex.eslive.GlideApp
import com.weldemex.eslive.R
import com.weldemex.eslive.athena.api.Api
import com.weldemex.eslive.athena.entity.BrushPath
import com.weldemex.eslive.athena.entity.Courseware
import com.weldemex.eslive.athena.entity.MediaDocument
import com.weldemex.eslive.athena.graphics.PaintFactory
import com.weldemex.eslive.athena.http.SubscriberProcessor
import com.weldemex.eslive.athena.util.GsonUtil
import com.weldemex.eslive.athena.util.Utils
import com.weldemex.v2.eslive.athena.DisplayMode
import com.weldemex.v2.eslive.athena.LiveData
import com.weldemex.v2.eslive.athena.event.Event
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.android.ActivityEvent
import java.util.NoSuchElementException
import kotlin.math.ceil
import kotlin.math.roundToInt
import rx.Observable

/**
 * Both drawing surfaces keep strokes as data and redraw them on demand. Stroke coordinates and
 * thickness are scaled to the current view or bitmap size at draw time, so a resize only needs a
 * replay.
 */
class DocViewManager(
    private val view: View,
    private val resources: Resources,
    private val api: Api,
    private val lifecycleProvider: LifecycleProvider<ActivityEvent>
) :
    ViewManager(view, resources, api, lifecycleProvider) {

    /**
     * The courseware page image is set as this view's background and the stroke overlay bitmap as
     * its image, so strokes appear on top of the page; its layout params are resized to scroll the
     * page.
     */
    private val resourcePlayer = view.findViewById<ImageView>(R.id.resource_player)!!
    /**
     * Shows blackboardBitmap; requestBlackboardLayout sizes it to the 16:9 ratio within the
     * container.
     */
    private val blackboardView = view.findViewById<ImageView>(R.id.bv_blackboard)!!

    /**
     * Shown over the other views when the main view is 2; its icon and text sizes are set in
     * onScreenOrientationChange.
     */
    private val desktopLoadingView = view.findViewById<View>(R.id.ll_desktop_loading)!!
    private val desktopLoadingIcon = view.findViewById<TextView>(R.id.es_iv_desktop_icon)!!
    private val desktopLoadingText = view.findViewById<TextView>(R.id.tv_desktop_loading)!!

    /**
     * The blackboard pair is recreated at each layout change of blackboardView at the view's size,
     * and the courseware pair for each loaded page image at the scaled image's size; both are null
     * until then.
     */
    private var blackboardCanvas: Canvas? = null
    private var blackboardBitmap: Bitmap? = null
    private var courseWareCanvas: Canvas? = null
    private var courseWareBitmap: Bitmap? = null

    /**
     * Fraction of the scaled page height visible in the container, kept to three decimals, e.g. a
     * 600 px container over a 1500 px page gives 0.4; slideCourseWare compares pageBottomPos
     * against it.
     */
    private var currentResourcePlayerPosition = 0F

    /**
     * 16 / 9F is about 1.778, the width-to-height ratio the blackboard is fitted to.
     */
    private val blackboardAspectRatio = 16 / 9F
    private var currentBlackboardPage: Int = 0
    /**
     * Strokes per blackboard page number, kept across page switches so slideBlackboard and the
     * layout listener can repaint any page.
     */
    private val currentBlackboardPathBodyMap: MutableMap<Int, MutableList<BrushPath.Body>> =
        mutableMapOf()

    /**
     * Keyed by mediaId, so a later courseware with the same id replaces the earlier one.
     */
    private val courseWares: MutableMap<String, Courseware> = mutableMapOf()

    /**
     * Cache of page documents per mediaId; openCourseWare reuses an entry instead of calling
     * api.getMedia, and roll events update page and scroll fields in place.
     */
    private val courseWareMediaDocument = mutableMapOf<String, MediaDocument>()

    /**
     * Empty until the first open; openCourseWare does nothing when asked to open this same id
     * again.
     */
    private var currentOpenMediaId: String = ""

    /**
     * Strokes per page of the open courseware only; the map is cleared whenever a different
     * courseware is opened.
     */
    private val currentCourseWarePathBodyMap: MutableMap<Int, MutableList<BrushPath.Body>> =
        mutableMapOf()

    /**
     * Reads the background set by loadImageAndDraw, i.e. the scaled page image, so courseware
     * stroke thickness follows that image's size.
     */
    private fun getCourseWareHeight(): Int {
        return resourcePlayer.background.intrinsicHeight
    }

    private fun getCourseWareWidth(): Int {
        return resourcePlayer.background.intrinsicWidth
    }

    /**
     * Op names here match the op values that generatePaintData reads from fetched history, so live
     * events and replayed history share one stroke format.
     */
    init {
        eventHandlers["room.changeLayout"] = ::onChangeMainView
        eventHandlers["bb.draw"] = ::onDrawBlackboard
        eventHandlers["bb.clear"] = ::onClearBlackboard
        eventHandlers["bb.goto"] = ::onSlideBlackboard
        eventHandlers["cw.open"] = ::onOpenCourseWare
        eventHandlers["cw.draw"] = ::onDrawCourseWare
        eventHandlers["cw.roll"] = ::onCourseWareRoll
        eventHandlers["cw.clear"] = ::onClearCourseWare
        eventHandlers["cw.add"] = ::onAddCourseWare
    }

    /**
     * Any layout change replaces the bitmap with one the size of the view and repaints the current
     * page, because strokes are scaled to the view's width and height when drawn.
     */
    private val blackboardLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            blackboardBitmap?.recycle()
            blackboardBitmap =
                Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_4444)
            blackboardCanvas = Canvas(blackboardBitmap)
            blackboardView.setImageBitmap(blackboardBitmap)
            currentBlackboardPathBodyMap[currentBlackboardPage]?.let { pathBodyList ->
                drawBlackboard(
                    pathBodyList
                )
            }
        }

    /**
     * Registering before the first layout lets blackboardLayoutChangeListener create
     * blackboardCanvas, which drawBlackboard dereferences with !!.
     */
    override fun onCreate() {
        blackboardView.addOnLayoutChangeListener(blackboardLayoutChangeListener)
        resourcePlayer.addOnLayoutChangeListener(courseWareLayoutChangeListener)
    }

    override fun onDestroy() {
        blackboardBitmap?.recycle()
        courseWareBitmap?.recycle()
    }

    /**
     * Refits the blackboard to the new container, sets the desktop-loading text sizes, then
     * re-lays out the courseware page for the new container size.
     */
    override fun onScreenOrientationChange(orientation: Int) {
        requestBlackboardLayout()
        when (LiveData.athenaLive.mainView) {
            2 -> {
                // When mainView is 2 the sizes depend on placement: smaller sub sizes when this
                // view is not in the main container, otherwise portrait or landscape sizes.
                if (!isDocInMain()) {
                    desktopLoadingIcon.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.desktop_loading_sub_size
                        )
                    )
                    desktopLoadingText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.font_xxs
                        )
                    )
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    desktopLoadingIcon.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.desktop_loading_portion_size
                        )
                    )
                    desktopLoadingText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.font_s
                        )
                    )
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    desktopLoadingIcon.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.desktop_loading_landscape_size
                        )
                    )
                    desktopLoadingText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.font_m
                        )
                    )
                }
            }
        }

        // The image drawable here is the overlay bitmap, which has the same size as the scaled
        // page, so it gives the page's aspect ratio; delta is the target visible fraction.
        if (currentOpenMediaId.isNotEmpty() && courseWareMediaDocument[currentOpenMediaId] != null && resourcePlayer.drawable != null) {
            val drawable = resourcePlayer.drawable
            val containerWidth = getResourcePlayerContainerWidth()
            val containerHeight = getResourcePlayerContainerHeight()
            val mediaDocument = courseWareMediaDocument[currentOpenMediaId]!!
            requestLayoutResourcePlayer(
                drawable,
                containerWidth,
                containerHeight,
                mediaDocument.delta
            )
        }
    }

    override fun onDisplayModeChanged() {
        // A display-mode change alters the container sizes, so the orientation path runs again
        // with the current orientation.
        onScreenOrientationChange(resources.configuration.orientation)
    }

    override fun onServerConnected() {
        // Applies the main view stored in room state before loading the blackboard history and the
        // opened courseware.
        when (LiveData.athenaLive.mainView) {
            0 -> switchMainViewToBlackboard()
            1 -> switchMainViewToCourseWare()
            2 -> switchMainViewToDesktopShare()
        }

        initBlackboardView()
        initCourseWareView()
    }

    override fun onServerDisconnected() {}

    /**
     * 切换主视图
     */
    private fun onChangeMainView(event: Event) {
        // The value is stored even when it is not 0, 1 or 2; then no view changes visibility.
        LiveData.athenaLive.mainView = event.data.getInt("mainView")
        when (LiveData.athenaLive.mainView) {
            0 -> {
                switchMainViewToBlackboard()
            }
            1 -> {
                switchMainViewToCourseWare()
            }
            2 -> {
                switchMainViewToDesktopShare()
            }
        }
    }

    private fun switchMainViewToBlackboard() {
        // INVISIBLE rather than GONE keeps the hidden view in layout, so its size and layout
        // listener stay valid while it is hidden.
        resourcePlayer.visibility = View.INVISIBLE
        blackboardView.visibility = View.VISIBLE
        desktopLoadingView.visibility = View.GONE
    }

    private fun switchMainViewToCourseWare() {
        resourcePlayer.visibility = View.VISIBLE
        blackboardView.visibility = View.INVISIBLE
        desktopLoadingView.visibility = View.GONE
    }

    private fun switchMainViewToDesktopShare() {
        // Only the loading view changes; the blackboard and courseware views keep their current
        // visibility beneath it.
        desktopLoadingView.visibility = View.VISIBLE
    }

    private fun initBlackboardView() {
        // Sizes the view before the history request, so the layout listener has built the canvas
        // at its final size.
        requestBlackboardLayout()
        //从服务端获取所有指令，遍历指令渲染每一页的内容

        api.getBlackboardPaths(LiveData.entryParams.roomNo)
            .compose(LiveData.applySchedulersAndLifecycle(lifecycleProvider))
            .subscribe(object : SubscriberProcessor<List<BrushPath>>() {
                override fun onNext(pathList: List<BrushPath>) {
                    // putAll replaces the lists of pages present in history and leaves other pages
                    // untouched.
                    currentBlackboardPathBodyMap.putAll(generatePaintData(pathList))
                    // The page of the last bb.goto in the history becomes current; with no such
                    // entry, page 0 is used.
                    currentBlackboardPage =
                        pathList.lastOrNull { it.op == "bb.goto" }?.body?.page
                            ?: 0 //默认展示最后一次切换到的页面
                    // Clears the canvas and paints the chosen page's collapsed strokes.
                    slideBlackboard(currentBlackboardPage)
                }

                override fun onError(message: String?) {
                    // Any failure of the history request only shows a long toast; the stroke map
                    // stays as it was.
                    onLoadBlackboardDataError()
                }

            })
    }

    private fun initCourseWareView() {
        // associateBy keeps the last courseware when several share a mediaId.
        courseWares.putAll(LiveData.athenaLive.courseWare.associateBy { it.mediaId }.toMutableMap())
        try {
            // first throws NoSuchElementException when no courseware has opened == 1; it is caught
            // below and nothing is opened.
            val currentCourseWare = LiveData.athenaLive.courseWare.first { it.opened == 1 }
            openCourseWare(currentCourseWare.mediaId)
        } catch (ex: NoSuchElementException) {
            /** ignore **/
        }

    }

    private fun onLoadBlackboardDataError() {
        Toast.makeText(view.context, "加载黑板数据出错", Toast.LENGTH_LONG).show()
    }

    private fun onDrawBlackboard(event: Event) {
        val pathBody: BrushPath.Body = GsonUtil.parseJson(event.data.toString(), BrushPath.Body::class.java)
        // A page seen for the first time gets an empty list, so the lookup below always finds one.
        if (!currentBlackboardPathBodyMap.containsKey(pathBody.page)) {
            currentBlackboardPathBodyMap[pathBody.page] = mutableListOf()
        }
        val pathBodyList = currentBlackboardPathBodyMap[pathBody.page]!!
        // shapeType 8 is an undo. It pops the page's last stroke, if any; when that page is shown,
        // it then wipes and repaints the canvas from the remaining list.
        if (pathBody.shapeType == 8) {//撤销操作
            pathBodyList.removeLastOrNull()
            if (currentBlackboardPage == pathBody.page) {
                clearBlackboardCanvas()
                drawBlackboard(pathBodyList)
            }
        } else {
            // Strokes on other pages are only stored; slideBlackboard draws them once that page is
            // shown.
            pathBodyList.add(pathBody)
            if (currentBlackboardPage == pathBody.page) {//当前页则直接绘制
                drawBlackboard(pathBody)
            }
        }
    }

    private fun drawBlackboard(pathBodyList: List<BrushPath.Body>) {
        // Replays in list order, so later strokes paint over earlier ones.
        pathBodyList.forEach {
            drawBlackboard(it)
        }
    }

    private fun drawBlackboard(brushPathBody: BrushPath.Body) {
        // thick is a fraction of the view height, e.g. 0.01 on a 720 px tall view gives 7.2 px.
        val thick = blackboardView.height * brushPathBody.thick
        // createPaint may return null, in which case nothing is drawn; otherwise the view size is
        // passed to setRatio before draw.
        PaintFactory.createPaint(
            Utils.color(brushPathBody.color),
            thick,
            blackboardCanvas!!,
            brushPathBody
        )?.setRatio(blackboardView.width.toFloat(), blackboardView.height.toFloat())?.draw()
        // Setting the bitmap again makes the view show the updated canvas.
        blackboardView.setImageBitmap(blackboardBitmap)
    }

    private fun onClearBlackboard(event: Event) {
        // Clears the stored strokes of the given page and wipes the canvas even if a different
        // page is shown.
        val page = event.data.getInt("page")
        currentBlackboardPathBodyMap[page]?.clear()
        clearBlackboardCanvas()
    }

    private fun clearBlackboardCanvas() {
        // Fills with the blackboard colour, unlike slideBlackboard, which clears to transparent.
        blackboardCanvas?.drawColor(
            ContextCompat.getColor(
                view.context,
                R.color.blackboard_color
            )
        )
        blackboardView.setImageBitmap(blackboardBitmap)
    }

    private fun onSlideBlackboard(event: Event) {
        currentBlackboardPage = event.data.getInt("page")
        slideBlackboard(currentBlackboardPage)
    }

    private fun slideBlackboard(page: Int) {
        // Clears to transparent first, so a page with no stored strokes shows empty.
        blackboardCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        blackboardView.setImageBitmap(blackboardBitmap)
        if (currentBlackboardPathBodyMap[page] != null) {
            drawBlackboard(currentBlackboardPathBodyMap[page]!!)
        }
    }

    private fun onAddCourseWare(event: Event) {
        val courseWare: Courseware = GsonUtil.parseJson(event.data.toString(), Courseware::class.java)
        courseWares[courseWare.mediaId] = courseWare
    }

    /**
     * 打开课件
     */
    private fun onOpenCourseWare(event: Event) {
        val mediaId = event.data.getString("mediaId")
        openCourseWare(mediaId)
    }

    /**
     * A cached document is emitted directly; otherwise switchIfEmpty fetches it with api.getMedia.
     * flatMap caches it, empties the stroke map and fetches the courseware paths. onNext collapses
     * them per page and loads the document's current page with its strokes.
     */
    private fun openCourseWare(mediaId: String) {

        if (currentOpenMediaId != mediaId) {
            // Set before any request, so a repeated open of the same id during loading does
            // nothing.
            currentOpenMediaId = mediaId
            (if (courseWareMediaDocument[mediaId] == null) Observable.empty<MediaDocument>() else
                Observable.just<MediaDocument>(courseWareMediaDocument[mediaId]))
                .switchIfEmpty(api.getMedia(LiveData.entryParams.roomNo, mediaId))
                .flatMap { doc: MediaDocument? ->
                    currentCourseWarePathBodyMap.clear()
                    if (doc != null) {
                        courseWareMediaDocument[mediaId] = doc
                    }
                    api.getCoursewarePaths(LiveData.entryParams.roomNo, mediaId)
                }.compose(LiveData.applySchedulersAndLifecycle(lifecycleProvider))
                .subscribe(object : SubscriberProcessor<List<BrushPath>>() {
                    override fun onNext(pathList: List<BrushPath>) {
                        currentCourseWarePathBodyMap.putAll(generatePaintData(pathList))
                        //触发这个方法则一定是切换了课件，直接加载默认展示页
                        val mediaDocument = courseWareMediaDocument[mediaId]
                        if (mediaDocument != null) {
                            // A page with no strokes passes an empty list; its image still loads.
                            loadImageAndDraw(currentCourseWarePathBodyMap[mediaDocument.page]
                                ?: emptyList())
                        }
                    }
                })
        }
    }

    private fun onCourseWareRoll(event: Event) {
        // The payload carries mediaId, page, pageTopPos and pageBottomPos; an event with an empty
        // mediaId changes nothing.
        val mediaDocument: MediaDocument = GsonUtil.parseJson(event.data.toString(), MediaDocument::class.java)
        if (mediaDocument.mediaId.isNotEmpty()) {
            val currentMediaDocument = courseWareMediaDocument[mediaDocument.mediaId]
            currentMediaDocument?.pageBottomPos = mediaDocument.pageBottomPos
            currentMediaDocument?.pageTopPos = mediaDocument.pageTopPos
            // A page change, e.g. cached page 2 and event page 3, sets page 3 and reloads with
            // page 3's strokes. With no cached document, the open courseware's page is reloaded
            // with no strokes, because loadImageAndDraw reads the document of currentOpenMediaId,
            // not of this event's mediaId.
            if (currentMediaDocument == null || currentMediaDocument.page != mediaDocument.page) {
                currentMediaDocument?.page = mediaDocument.page //ppt跳页
                Log.d(
                    TAG,
                    "onCourseWareRoll: 当前页面 ${currentMediaDocument?.page}"
                )
                loadImageAndDraw(
                    currentMediaDocument?.let { currentCourseWarePathBodyMap[it.page] }
                        ?: emptyList()
                )
            } else {
                // Same page: only the vertical scroll changes, using the bottom position just
                // stored.
                slideCourseWare(currentMediaDocument.pageBottomPos) //当前页面，课件图片上下移动
            }
        }
    }

    private fun onClearCourseWare(event: Event) {
        // Clears the page's stored strokes and the overlay even if another page is shown.
        val page = event.data.getInt("page")
        currentCourseWarePathBodyMap[page]?.clear()
        clearCourseWareCanvas()
    }

    private fun clearCourseWareCanvas() {
        // Clears to transparent so the page image in the background shows through.
        courseWareCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        resourcePlayer.setImageBitmap(courseWareBitmap)
    }

    /**
     * pageBottomPos is the fraction of page height at the bottom of the visible window. If it
     * already fits within the visible fraction, the page returns to y 0. Otherwise it moves up by
     * the difference times the view height, e.g. visible 0.4, bottom 0.7 and height 1500 px give y
     * -450.
     */
    private fun slideCourseWare(pageBottomPos: Float) {
        if (courseWareMediaDocument[currentOpenMediaId] != null) {
            if (currentResourcePlayerPosition >= pageBottomPos) {
                resourcePlayer.animate().setInterpolator(DecelerateInterpolator()).y(0f).start()
            } else {
                val deltaY = pageBottomPos - currentResourcePlayerPosition
                val show = (deltaY * resourcePlayer.layoutParams.height)
                resourcePlayer.animate().setInterpolator(DecelerateInterpolator()).y(-(show))
            }
        }
    }

    private fun onDrawCourseWare(event: Event) {
        // Strokes arriving before the open courseware's document is loaded are dropped, not
        // stored.
        if (courseWareMediaDocument[currentOpenMediaId] != null) {
            val pathBody: BrushPath.Body = GsonUtil.parseJson(event.data.toString(), BrushPath.Body::class.java)
            if (!currentCourseWarePathBodyMap.containsKey(pathBody.page)) {
                currentCourseWarePathBodyMap[pathBody.page] = mutableListOf()
            }
            val pathBodyList = currentCourseWarePathBodyMap[pathBody.page]!!
            if (pathBody.shapeType == 8) {//撤销操作
                // Pops the page's last stroke, if any, and repaints only when that page is shown.
                pathBodyList.removeLastOrNull()
                if (courseWareMediaDocument[currentOpenMediaId]?.page == pathBody.page) {
                    clearCourseWareCanvas()
                    drawCourseWare(pathBodyList)
                }
            } else {
                pathBodyList.add(pathBody)
                // Strokes are drawn at once only when on the document's current page.
                if (courseWareMediaDocument[currentOpenMediaId]?.page == pathBody.page) {//当前页则直接绘制
                    drawCourseWare(pathBody)
                }
            }
        }
    }

    private fun drawCourseWare(pathBodyList: List<BrushPath.Body>) {
        // Replays in order onto the overlay canvas.
        pathBodyList.forEach {
            drawCourseWare(it)
        }
    }

    private fun drawCourseWare(brushPathBody: BrushPath.Body) {
        // With no overlay yet, nothing is drawn; the strokes stay stored, and loadImageAndDraw
        // replays them once it builds the overlay.
        if (courseWareBitmap != null && courseWareCanvas != null) {
            // Thickness scales with the shorter side of the page image, e.g. 1600x900 with thick
            // 0.005 gives 4.5 px.
            val thick =
                if (getCourseWareWidth() > getCourseWareHeight()) getCourseWareHeight() * brushPathBody.thick else getCourseWareWidth() * brushPathBody.thick
            PaintFactory.createPaint(
                Utils.color(brushPathBody.color),
                thick,
                courseWareCanvas!!,
                brushPathBody
            )?.setRatio(
                courseWareBitmap!!.width.toFloat(),
                courseWareBitmap!!.height.toFloat()
            )?.draw()
            // Reassigning the overlay bitmap makes the view show the new stroke.
            resourcePlayer.setImageBitmap(courseWareBitmap)
        }
    }

    private val courseWareLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (courseWareMediaDocument[currentOpenMediaId] != null) {
                slideCourseWare(courseWareMediaDocument[currentOpenMediaId]!!.pageBottomPos)
            }
        }

    /**
     * Collapses history into per-page stroke lists. First, it finds the latest clear per page,
     * counting cw.clear and bb.clear alike. Then it keeps only the draws after that clear and
     * applies undos in order. Example on page 1: draw t1, clear t2, draw t3, undo t4 keeps t3 and
     * t4, adds t3 and then removes it, leaving an empty list. Pages whose draws all precede the
     * clear get no entry.
     */
    private fun generatePaintData(pathList: List<BrushPath>): Map<Int, MutableList<BrushPath.Body>> {
        val clearQueue = mutableMapOf<Int, Long>()
        pathList.filter { it.op == "cw.clear" || it.op == "bb.clear" }
            .forEach {
                // Only timestamps above zero are recorded, so a stored clear is never 0; a draw
                // with the same timestamp as the clear is dropped by the strict comparison.
                if (it.timestamp > (clearQueue[it.body.page] ?: 0L)) {
                    clearQueue[it.body.page] = it.timestamp
                }
            }

        val paintQueue = mutableMapOf<Int, MutableList<BrushPath.Body>>()
        pathList.filter { it.op == "cw.draw" || it.op == "bb.draw" }
            .filter { brushPath ->
                val clear = clearQueue[brushPath.body.page]
                //有清除操作则只保留清除操作之后的数据
                clear == null || (clear != 0L && brushPath.timestamp > clear)
            }.groupBy { it.body.page }.forEach { (t, u) ->
                paintQueue[t] = mutableListOf()
                // Order matters: the bodies keep history order within the page, so an undo removes
                // the stroke drawn just before it, if there is one.
                u.forEach {
                    if (it.body.shapeType != 8) {
                        paintQueue[t]?.add(it.body)
                    } else {
                        paintQueue[t]?.removeLastOrNull()
                    }
                }
            }
        return paintQueue
    }

    /**
     * Loads the image at the document's current page index, then scales it, lays out and scrolls
     * the view, and replays the strokes on a fresh overlay. Only runs when the open courseware has
     * a cached document.
     */
    private fun loadImageAndDraw(pathBodyList: List<BrushPath.Body>) {
        val mediaDocument = courseWareMediaDocument[currentOpenMediaId]
        if (mediaDocument != null) {
            Log.i(TAG, "加载课件图片: ${mediaDocument.images[mediaDocument.page]}")
            GlideApp
                .with(view.context)
                .asDrawable()
                .load(mediaDocument.images[mediaDocument.page])
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {

                        val textureMaxSize = IntArray(1)
                        val canvas = Canvas()
                        // The cap is one eighth of the canvas's maximum bitmap height, rounded.
                        textureMaxSize[0] = (canvas.maximumBitmapHeight / 8 + 0.5f).toInt()
                        // Each side is capped separately, which can distort the aspect; the next
                        // call restores it. E.g. with a 2000 px cap, 4000x1000 becomes 2000x1000,
                        // then a 4:1 fit gives 2000x500, so sx and sy are both 0.5.
                        val wRatio: Float =
                            if (resource.intrinsicWidth > textureMaxSize[0]) textureMaxSize[0].toFloat() / resource.intrinsicWidth else 1f
                        val hRatio: Float =
                            if (resource.intrinsicHeight > textureMaxSize[0]) textureMaxSize[0].toFloat() / resource.intrinsicHeight else 1f
                        val pair = calculateWidthHeightByExpectRadio(
                            (resource.intrinsicWidth * wRatio).toInt(),
                            (resource.intrinsicHeight * hRatio).toInt(),
                            resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                        )
                        val sx = pair.first / resource.intrinsicWidth.toFloat()
                        val sy = pair.second / resource.intrinsicHeight.toFloat()
                        val matrix = Matrix()
                        matrix.postScale(sx, sy)

                        // The loaded drawable is taken as a BitmapDrawable, and its full bitmap is
                        // scaled by the matrix with filtering.
                        val newBitmap = Bitmap.createBitmap(
                            (resource as BitmapDrawable).bitmap,
                            0,
                            0,
                            resource.intrinsicWidth,
                            resource.intrinsicHeight,
                            matrix,
                            true
                        )
                        val bitmapDrawable = BitmapDrawable(view.context.resources, newBitmap)

                        // Sizing uses the scaled drawable, so the overlay and the layout share one
                        // aspect ratio.
                        requestLayoutResourcePlayer(
                            bitmapDrawable,
                            getResourcePlayerContainerWidth(),
                            getResourcePlayerContainerHeight(),
                            mediaDocument.delta
                        )
                        // The background must be set before the overlay is built, because
                        // drawCourseWare derives stroke thickness from the background size.
                        resourcePlayer.background = bitmapDrawable
                        slideCourseWare(mediaDocument.pageBottomPos)
                        // The previous overlay is recycled, then a transparent one the size of the
                        // scaled page is created and the strokes are replayed onto it.
                        courseWareBitmap?.recycle()
                        courseWareBitmap = Bitmap.createBitmap(
                            newBitmap.width,
                            newBitmap.height,
                            Bitmap.Config.ARGB_4444
                        )
                        courseWareCanvas = Canvas(courseWareBitmap)
                        drawCourseWare(pathBodyList)
                        resourcePlayer.setImageBitmap(courseWareBitmap)
                    }
                });
        }
    }

    /**
     * First fits the page to the container width and records the visible fraction. If that
     * fraction reaches position, it keeps full width. Otherwise it enlarges the page so the
     * container shows exactly position of it. Example: container 1080x600 and image 1600x2000 give
     * height 1350 and fraction 0.444; with position 0.5 the height becomes 1200, the width 960,
     * and the fraction 0.5.
     */
    private fun requestLayoutResourcePlayer(
        originalDrawable: Drawable,
        containerWidth: Int,
        containerHeight: Int,
        position: Float
    ) {
        if (courseWareMediaDocument[currentOpenMediaId] != null) {
            val originalDrawableWidth = originalDrawable.intrinsicWidth
            val originalDrawableHeight = originalDrawable.intrinsicHeight

            val imageShrinkedWidth = containerWidth
            val imageShrinkedHeight = ceil(originalDrawableHeight / originalDrawableWidth.toDouble() * imageShrinkedWidth).toInt()
            // Uses the current container height rather than the containerHeight argument, rounded
            // to three decimals by the multiply, round, divide sequence.
            currentResourcePlayerPosition = (getResourcePlayerContainerHeight() / imageShrinkedHeight.toFloat() * 1000).roundToInt() / 1000F

            if (currentResourcePlayerPosition >= position) {
                resourcePlayer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                resourcePlayer.layoutParams.height = imageShrinkedHeight
                resourcePlayer.requestLayout()
            } else {
                val imageShrinkedHeight = ceil(containerHeight.toDouble() / position).toInt()
                val imageShrinkedWidth = ceil(imageShrinkedHeight/(originalDrawableHeight/originalDrawableWidth.toDouble())).toInt()
                resourcePlayer.layoutParams.width = imageShrinkedWidth
                resourcePlayer.layoutParams.height = imageShrinkedHeight
                resourcePlayer.requestLayout()
                currentResourcePlayerPosition = position
            }

        }
    }

    /**
     * Fits 16:9 inside the container, e.g. 1080x600 has ratio 1.8 above 1.778, giving 1066x600.
     */
    private fun requestBlackboardLayout() {
        val containerWidth = getResourcePlayerContainerWidth()
        val containerHeight = getResourcePlayerContainerHeight()
        val pair =
            calculateWidthHeightByExpectRadio(containerWidth, containerHeight, blackboardAspectRatio)
        blackboardView.layoutParams.width = pair.first
        blackboardView.layoutParams.height = pair.second
        blackboardView.requestLayout()
    }

    private fun getResourcePlayerContainerHeight(): Int {
        // Document mode uses a fixed dimen in portrait and the full display height in landscape;
        // video mode uses the sub-view dimen.
        return when (LiveData.currentDisplayMode) {
            DisplayMode.DOC_MODE -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resources.getDimensionPixelSize(R.dimen.live_video_height)
                } else {
                    resources.displayMetrics.heightPixels
                }
            }
            DisplayMode.VIDEO_MODE -> {
                resources.getDimensionPixelSize(R.dimen.sub_view_height)
            }
        }
    }

    private fun getResourcePlayerContainerWidth(): Int {
        // Document mode takes the full display width; video mode uses the sub-view dimen.
        return when (LiveData.currentDisplayMode) {
            DisplayMode.DOC_MODE -> {
                resources.displayMetrics.widthPixels
            }
            DisplayMode.VIDEO_MODE -> {
                resources.getDimensionPixelSize(R.dimen.sub_view_width)
            }
        }
    }

    private fun isDocInMain(): Boolean {
        // True only when the direct parent is a FrameLayout with id fl_main_container.
        if (view.parent != null && view.parent is FrameLayout) {
            val parent = view.parent as FrameLayout
            if (parent.id == R.id.fl_main_container) {
                return true
            }
        }
        return false
    }

    /**
     * 根据期望的宽高比，与原始宽高计算出能够适配原始宽高尺寸的较优尺寸
     */
    private fun calculateWidthHeightByExpectRadio(
        originWidth: Int,
        originHeight: Int,
        expectRadio: Float
    ): Pair<Int, Int> {
        // A wider origin keeps its height and narrows its width to the ratio; otherwise it keeps
        // its width and reduces its height. Both results are truncated by toInt, e.g. 1000x1000
        // with ratio 2 gives 1000x500.
        val originRatio = originWidth.toFloat() / originHeight.toFloat()
        val newWidth = if (originRatio > expectRadio) {
            (originHeight * expectRadio).toInt()
        } else originWidth
        val newHeight = if (originRatio > expectRadio) {
            originHeight
        } else (newWidth / expectRadio).toInt()
        return Pair(newWidth, newHeight)
    }

    companion object {
        /**
         * Tag used for this class's log output.
         */
        const val TAG = "DocViewManager"
    }
}

/*
 * Maps UI classes to the EventBus subscriber methods they declare, so EventBus can find their
 * handlers in a table instead of scanning each class by reflection. The static block fills one
 * shared map when the class is first loaded. Each entry pairs a class with the name, event type,
 * thread mode, priority and sticky flag of each of its handler methods. EventBus later calls
 * getSubscriberInfo with each class being registered and gets that class's entry or null. Every
 * handler takes MessageEvent except the one in CourseFilterChooseFragment, which takes
 * ErrorBookFilterChooseEvent.
 */
package com.weldemex.zhixiang.core;

import com.weldemex.zhixiang.core.bean.event.ErrorBookFilterChooseEvent;
import com.weldemex.zhixiang.core.bean.event.MessageEvent;
import com.weldemex.zhixiang.core.ui.base.standard.BaseActivity;
import com.weldemex.zhixiang.core.ui.base.standard.BaseDialogFragment;
import com.weldemex.zhixiang.core.ui.base.standard.BaseFragment;
import com.weldemex.zhixiang.core.ui.message.NewsFragment;
import com.weldemex.zhixiang.core.ui.message.im.NewsActivity;
import com.weldemex.zhixiang.core.ui.message.imChat.ClassroomChatActivity;
import com.weldemex.zhixiang.core.ui.message.imChat.CourseChatActivity;
import com.weldemex.zhixiang.core.ui.message.imList.FriendListActivity;
import com.weldemex.zhixiang.core.ui.order.confirm.ConfirmOrderActivity;
import com.weldemex.zhixiang.core.ui.study.assessment.MainAssessmentActivity;
import com.weldemex.zhixiang.core.ui.study.assessment.TestMainAssessmentActivity;
import com.weldemex.zhixiang.core.ui.study.classroom.ClassroomActivity;
import com.weldemex.zhixiang.core.ui.study.course.CourseProjectActivity;
import com.weldemex.zhixiang.core.ui.study.course.v2.CourseStudyActivity;
import com.weldemex.zhixiang.core.ui.study.course.v2.catalogue.CourseCatalogueFragment;
import com.weldemex.zhixiang.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.zhixiang.core.ui.study.download.v1.DownloadManagerActivity;
import com.weldemex.zhixiang.core.ui.study.download.v1.DownloadSelectActivity;
import com.weldemex.zhixiang.core.ui.study.download.v2.CourseCacheManagerActivity;
import com.weldemex.zhixiang.core.ui.study.errorbook.detail.fragment.CourseFilterChooseFragment;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.ItemBankExerciseStudyActivity;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;
import com.weldemex.zhixiang.core.ui.study.task.catalog.CourseTasksFragment;
import com.weldemex.zhixiang.core.ui.study.task.catalog.CourseTasksGammaFragment;
import com.weldemex.zhixiang.core.ui.study.tasks.homework.HomeworkActivity;
import com.weldemex.zhixiang.core.ui.study.tasks.homework.common.HWQuestionFragment;
import com.weldemex.zhixiang.core.ui.study.tasks.testpaper.EssayFragment;
import com.weldemex.zhixiang.core.ui.study.tasks.testpaper.QuestionTypeBaseFragment;
import com.weldemex.zhixiang.core.ui.study.tasks.testpaper.SelectQuestionFragment;
import com.weldemex.zhixiang.core.ui.study.tasks.testpaper.TestpaperActivity;
import com.weldemex.zhixiang.core.ui.study.tasks.video.LessonVideoPlayerActivity;
import com.weldemex.zhixiang.core.ui.study.thread.DiscussDetailActivity;
import com.weldemex.zhixiang.core.ui.user.login.LoginActivity;
import com.weldemex.zhixiang.core.ui.user.mine.MineFragment;
import com.weldemex.zhixiang.core.ui.vip.main.VIPMarketActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Entries only describe methods by name. When a class registers, the library resolves each named
 * method on that class with the given parameter type, so renaming a handler or changing its
 * parameter without updating its string here makes that registration fail.
 */
public class ESEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. It is written only during static initialization and
     * only read afterwards, so lookups from any thread rely on Java's class-initialization
     * guarantees rather than on locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map must exist before the first putIndex call below, because putIndex writes into
        // it.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag lets EventBus also use superclass entries. When a subclass registers, the
        // library walks up its superclasses and looks each one up here, so BaseFragment's handler
        // also applies to fragments that extend it. Giving only a thread mode leaves priority at 0
        // and sticky off.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // No thread mode is given, so the library default POSTING applies. The handler runs on
        // whichever thread called post, unlike the MAIN entries, which are switched to the Android
        // main thread.
        putIndex(new SimpleSubscriberInfo(SelectQuestionFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(EssayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPictureMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // The only entry whose event type is not MessageEvent, so posting a MessageEvent never
        // reaches this handler and only an ErrorBookFilterChooseEvent does.
        putIndex(new SimpleSubscriberInfo(CourseFilterChooseFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", ErrorBookFilterChooseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DownloadSelectActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadStatus", MessageEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form adds priority 0 and sticky true. When this activity registers,
        // the latest MessageEvent stored with postSticky is delivered at once on the main thread,
        // and later posts arrive as usual. The second handler is not sticky and sees only events
        // posted while the activity is registered.
        putIndex(new SimpleSubscriberInfo(CourseProjectActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onBackStudyVisible", MessageEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers share one event type, so every MessageEvent posted while this activity is
        // registered reaches all three. All have priority 0, so this table fixes no order among
        // them.
        putIndex(new SimpleSubscriberInfo(CourseStudyActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onBackStudyVisible", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveSpeedRate", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CourseChatActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClearMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // Sticky combined with POSTING: a stored sticky event is delivered on the thread that
        // calls register, and later posts run on the posting thread. This handler may therefore
        // run off the main thread, unlike the two MAIN handlers beside it.
        putIndex(new SimpleSubscriberInfo(CourseCatalogueFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFinishTask", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBackStudy", MessageEvent.class, ThreadMode.MAIN),
        }));

        // HWQuestionFragment and EssayFragment both declare onPictureMessage on the main thread,
        // so one posted MessageEvent reaches whichever of them are registered at the time.
        putIndex(new SimpleSubscriberInfo(HWQuestionFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPictureMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CourseSetActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(HomeworkActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveAnswerMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ClassroomActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(QuestionTypeBaseFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshTestPaperMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ItemBankExerciseStudyActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ItemBankExerciseActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(BaseDialogFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // onReceiveMessage is switched to the main thread, but onCredentialExpired has no thread
        // mode and so runs on the thread that posted the event. Activities that extend this class
        // pick up both handlers through the superclass lookup.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCredentialExpired", MessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(DiscussDetailActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // NewsActivity and NewsFragment both declare a sticky onRefreshMessage. A sticky
        // MessageEvent stays stored until it is removed, so the same event can reach each of them
        // when it registers, even at different times.
        putIndex(new SimpleSubscriberInfo(NewsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MineFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // No thread mode here or in the TestMainAssessmentActivity and VIPMarketActivity entries,
        // so those handlers run on the posting thread.
        putIndex(new SimpleSubscriberInfo(MainAssessmentActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(NewsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(VIPMarketActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTabChanged", MessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TestMainAssessmentActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(TestpaperActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangerAnswerMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ClassroomChatActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClearChatHistory", MessageEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers are on the main thread and take the same event type, so each MessageEvent
        // posted while this activity is registered is delivered to both.
        putIndex(new SimpleSubscriberInfo(CourseCacheManagerActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLiveCloudUpdatePlayerMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLiveCloudReplayMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // Sticky POSTING handler: a stored MessageEvent arrives during registration on the
        // registering thread, before register returns.
        putIndex(new SimpleSubscriberInfo(FriendListActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // Unlike the CourseCatalogueFragment and CourseTasksGammaFragment entries, onFinishTask is
        // sticky here too. A stored MessageEvent therefore reaches both handlers at registration:
        // onReceiveMessage on the registering thread and onFinishTask on the main thread.
        putIndex(new SimpleSubscriberInfo(CourseTasksFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFinishTask", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ConfirmOrderActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LessonVideoPlayerActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveStickyMessage", MessageEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(CourseTasksGammaFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceiveMessage", MessageEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFinishTask", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBackStudy", MessageEvent.class, ThreadMode.MAIN),
        }));

        // The last entry. No thread mode is given, so POSTING applies and the handler runs on
        // whichever thread posts the event.
        putIndex(new SimpleSubscriberInfo(DownloadManagerActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getReceiveDeleteVideoCacheMessage", MessageEvent.class),
        }));

    }

    /**
     * Keys each entry by the class it describes, so a second entry for the same class would
     * replace the first without any error. The 35 entries above each use a distinct class.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns the entry for exactly this class, with no walking of superclasses here. A null
     * result tells EventBus the class has no entry, and the library then finds that class's
     * handlers by reflection before moving on to its superclass.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A plain map read. For example, a class that is not among the 35 keys, such as an
        // activity with no handlers of its own, yields null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}

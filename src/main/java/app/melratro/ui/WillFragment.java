/*
 * Runs one confirmation step of a verification flow, either reading a text aloud or nodding. A
 * 3-2-1 countdown comes first. Then the text is highlighted one character at a time, scrolling up
 * a line whenever a hidden line is reached, and the window is captured at a configured character
 * for a composite screenshot. It also records audio with volume detection, optionally records
 * video, and times the answer with a progress bar. onCreate copies parameters from willParam and
 * sets up audio routing, and onCreateView binds the views and starts the countdown timers. Timer
 * threads post messages to main-thread handlers that update the views, onStop cancels and clears
 * the shared timer fields, and results and errors leave through callback.
 */
package app.melratro.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import java.io.File;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.AudioPlayer;
import app.audio.EncodeCallback;
import app.audio.VideoEncodeTask;
import app.audio.VideoStopTask;
import app.audio.VolumeController;
import app.audio.VolumeDetector;
import app.audio.WillRecorder;
import app.common.ChainedTask;
import app.common.DisplayUtils;
import app.melratro.FaceViewFragment;
import api.RecordCallback;
import callbacks.TipsCallback;
import api.WillCallback;
import api.WillStepCallback;
import logging.WillLogger;
import app.record.AudioRecorder;
import app.record.RecordConfig;
import app.record.VideoStateCallback;
import app.record.WillRecordCallback;
import common.EventReporter;
import app.util.NamedThreadFactory;
import app.util.TaskTimer;
import app.util.ThreadHelper;
import common.WillCountDownTimer;
import face.asr.AsrRequester;
import threads.ThreadPools;
import wbcf.resources.ColorRes;
import wbcf.resources.IdRes;

public class WillFragment extends Fragment implements WillRecordCallback, VolumeController.VolumeCallback
{
    private String TAG = "MelraTroFragment";
    /**
     * Must be assigned before onCreate runs; when it is null, onCreate logs and skips all
     * parameter copying, so the text, timing and recording fields keep their defaults.
     */
    public WillParam willParam;
    public Context appContext;
    // 录制视频时用到的背景bitmap和预览截屏
    public Bitmap bgBitmap;
    public Bitmap previewBitmap;
    public WbWillUiTips uiTips = new WbWillUiTips();
    // 合成状态
    public boolean isMerging = false;
    // 意愿参数
    public String willType;
    public String willText;
    public boolean recordVideo;
    /**
     * Width and height are overwritten only by positive preview sizes, and bufferSize is
     * recomputed from whichever values remain.
     */
    public RecordConfig recordConfig = new RecordConfig();

    public WillStepCallback stepCallback;
    public RecordCallback recordListener;

    // 页面控件：
    public FaceViewFragment faceView;
    public LinearLayout textAniContainer;
    public TextView expressTv;
    public RelativeLayout countDownLayout;
    public TextView countDownTv;
    public RelativeLayout audioLayout;
    public ImageView playingImage;
    public WaveView detectWave;
    public ProgressBar answerProgressBar;      //答题计时
    public ProgressBar asrProgressBar;
    // 定时器：
    public ValueAnimator animator;
    /**
     * Runs countDownTask 500 ms after it is created and then every 1000 ms.
     */
    public TaskTimer countDownTicker;
    /**
     * Counts countDownTask runs; runs 0, 1 and 2 map to the digits 3, 2 and 1.
     */
    public int countDownTick = 0;
    public WillCountDownTimer countDownTimer;
    public WillCountDownTimer muteTimer;
    public WillCountDownTimer uploadTimer;
    // 意愿字符展示滚动：
    public TaskTimer scrollTimer;
    /**
     * Divided by the text length in startScrollText to get the interval between characters, except
     * in type "3".
     */
    public int totalDuration;
    public long answerTimeout;
    public AudioPlayer audioPlayer = new AudioPlayer();
    public boolean needAudio;
    // 读音录制、活体检测、ASR
    public boolean isHeadset;
    /**
     * Created in onCreate; onResume and onPause register and unregister its volume receiver, and
     * onStop restores the saved volume through it.
     */
    public VolumeController volumeObserver;
    public String willAudio;
    public WillRecorder recorder = new WillRecorder();
    /**
     * audioThreshold and silenceDuration are handed unchanged to the VolumeDetector built in
     * startAudioRecording.
     */
    public double audioThreshold;
    public long silenceDuration;
    /**
     * Volume percent read in onCreate and written back in onStop.
     */
    public float volume;
    /**
     * Base64 of the composite built by mergeBitmaps; stopVideoRecord passes it as the last
     * argument of onResult, so it is null if no merge finished.
     */
    public String screenshotData;
    public boolean screenshotEnabled = true;
    /**
     * Fraction of the text length at which the screen is captured, for example 0.5 with 20
     * characters gives numToScreenshot 10.
     */
    public float screenshotRatio;  // 截屏比例
    // 其他：
    public WillCallback callback;
    public TipsCallback tipsListener;
    public AsrRequester asrRequester;
    // 请求上传超时的时间
    public long uploadTimeout;

    // 点头
    public int willIndex, willCount;
    public int asrType;
    /**
     * nodMode picks the timeout handling (0 retry, 1 restart or fail, 2 finish). nodAttempt counts
     * the retries spent against nodRetry.
     */
    public int nodMode, nodAttempt, nodRetry, nodMaxCount, asrRetry;
    // scrollTv 参数：
    public boolean isScrolling;
    /**
     * Number of characters highlighted so far; scrollHandler raises it by one on every tick.
     */
    public int charCount = 0;
    /**
     * lineIndex is the next line to scroll into view, scrollLines is how many lines are still
     * hidden, and moveCount is the value of charCount that triggers the next scroll.
     */
    public int lineIndex = 0, scrollCount, scrollLines, moveCount;
    public int[] lineStarts;
    public int[] lineHeights;
    /**
     * Running total of the heights of the lines scrolled in, used as the absolute scrollY target
     * of each animation.
     */
    public int moveHeight;
    /**
     * Reapplied after every setText in scrollHandler, so the text box stays at this vertical
     * position.
     */
    public int scrollOffset;
    public int numToScreenshot;
    /**
     * Set just before a drawing-cache capture is handed to bitmapExecutor.
     */
    public boolean screenshotPending;
    /**
     * Selects PixelCopy for the capture, but only on API 26 and above; otherwise the drawing-cache
     * path is used.
     */
    public boolean pixelCopyEnabled;
    public int readExtraTime, frameRate, previewWidth, previewHeight;
    public float lowVolume, playVolume, readSpeed, bufferScale;
    // 背景：
    public float bgOffsetX, bgOffsetY, circleBaseY, scale;

    // 截屏使用的线程池
    public ExecutorService bitmapExecutor = Executors.newFixedThreadPool(1,
        new NamedThreadFactory("wbcfWillBmp"));
    /**
     * 点头开始检测前倒计时（依次显示321，每隔1s显示下一个）
     */
    public Handler countDownHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // 发送消息更新倒计时宫格
                case 1:
                    int digit = msg.arg1;
                    if (digit == 3)
                    {
                        // A single-line text box leaves room, so the digit is enlarged to 36dp.
                        if (expressTv.getLineCount() == 1)
                        {
                            countDownTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0F);
                        }
                        countDownLayout.setVisibility(View.VISIBLE);
                        countDownTv.setText("3");
                    }
                    else
                    {
                        countDownTv.setText(String.valueOf(digit));
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };
    /**
     * Runs on the TaskTimer thread, so it posts a message instead of touching views directly.
     */
    public TimerTask countDownTask = new TimerTask()
    {
        @Override
        public void run()
        {
            Message message = new Message();
            message.what = 1;    // 倒计时Action

            if (countDownTick == 0)
            {
                message.arg1 = 3;
            }
            else if (countDownTick == 1)
            {
                message.arg1 = 2;
            }
            else if (countDownTick == 2)
            {
                message.arg1 = 1;
            }
            countDownHandler.sendMessage(message);
            countDownTick++;
        }
    };
    /**
     * Each run is one character step; the view work happens in scrollHandler on the handler's
     * thread.
     */
    public TimerTask scrollTask = new TimerTask()
    {
        @Override
        public void run()
        {
            Message message = new Message();
            message.what = 2;    // 逐字展示Action

            scrollHandler.sendMessage(message);
        }
    };
    public boolean ready;
    /**
     * Each what=2 message does, in order: capture the screen if this is the configured character,
     * raise charCount, measure line layout on the first step, scroll if the next hidden line is
     * due, stop after the last character, and redraw the highlight.
     */
    public Handler scrollHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // The timer can still fire after the fragment is detached, and getResources further
            // down would fail when it is not added.
            if (!WillFragment.this.isAdded())
            {
                WillLogger.w(TAG, "kalaOkHandler willFragemnt not added()!");
                return;
            }
            switch (msg.what)
            {
                case 2:
                    // 展示到指定字符时截屏
                    if (charCount == numToScreenshot)
                    {
                        WillLogger.d(TAG, "time to screenshot");
                        if (!screenshotEnabled)
                        {
                            WillLogger.w(TAG, "no need screenshot!");
                        }
                        else if (!isAdded() || getActivity() == null)
                        {
                            WillLogger.w(TAG, "screenshotView willFragemnt not added() or is null!");
                        }
                        else
                        {
                            WillLogger.d(TAG, "screenshotView");
                            View decorView = getActivity().getWindow().getDecorView();
                            // PixelCopy is asynchronous; PixelCopyListener receives the bitmap and
                            // decor view on a new Handler on this thread.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pixelCopyEnabled)
                            {
                                WillLogger.d(TAG, "use pixelCopy");
                                if (decorView == null)
                                {
                                    WillLogger.w(TAG, "pixelCopyScreenshot view is null!");
                                }
                                else
                                {
                                    Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                    WillLogger.d(TAG, "bitmap size:" + decorView.getWidth() + "," + decorView.getHeight());
                                    try
                                    {
                                        PixelCopy.request(getActivity().getWindow(), bitmap,
                                            new PixelCopyListener(WillFragment.this, bitmap, decorView), new Handler());
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        WillLogger.e(TAG, "PixelCopy FAILED!" + e.toString());
                                    }
                                }
                            }
                            else
                            {
                                // This path captures on bitmapExecutor, off the handler thread,
                                // and screenshotPending marks it as in progress.
                                WillLogger.d(TAG, "use self screenshot");
                                WillLogger.d(TAG, "bitmapScreenshot");
                                screenshotPending = true;
                                bitmapExecutor.submit(new CaptureDrawingCacheTask(WillFragment.this, decorView));
                            }
                        }
                    }

                    charCount++;   // 在char展示后自增，表示下一个char索引
                    // Line layout is measured once, on the first tick, when the text box has been
                    // laid out with the full text.
                    if (charCount == 1)
                    {
                        int tvLines = expressTv.getLineCount();
                        int tvH = expressTv.getHeight();
                        // The 16dp font metrics give the threshold that decides whether a partly
                        // clipped last line still counts as visible.
                        Paint tvPaint = new Paint();
                        tvPaint.setTextSize(DisplayUtils.dpToPx(getActivity(), 16.0F));
                        Paint.FontMetrics fontMetrics = tvPaint.getFontMetrics();

                        WillLogger.d(TAG, "calTextAutoMoveParams "
                            +             "font metrics:" +
                            fontMetrics.top + "," + fontMetrics.bottom + "," + fontMetrics.ascent +
                            "," + fontMetrics.descent + "," + fontMetrics.leading
                            + ",height1:" + (fontMetrics.top - fontMetrics.bottom)
                            + ",height2:" + (fontMetrics.descent - fontMetrics.ascent));

                        Layout textlayout = expressTv.getLayout();
                        // completeShowLine counts the lines that fit, lineHeight adds up line
                        // heights, and remainH is the room left above the current line.
                        int completeShowLine = 0, lineHeight = 0, remainH = 0;
                        Rect lineBounds = new Rect();
                        lineStarts = new int[textlayout.getLineCount()];
                        lineHeights = new int[textlayout.getLineCount()];
                        for (int i = 0; i < textlayout.getLineCount(); i++)
                        {
                            int start = textlayout.getLineStart(i);
                            int end = textlayout.getLineEnd(i);
                            lineStarts[i] = start;
                            textlayout.getLineBounds(i, lineBounds);
                            lineHeights[i] = lineBounds.height();
                            if (i == textlayout.getLineCount() - 1 && i - 1 >= 0)
                            {
                                // 最后一行取上一行的高度
                                lineHeights[i] = lineHeights[i - 1];
                            }
                            remainH = tvH - lineHeight;
                            lineHeight += lineBounds.height();
                            if (lineHeight < tvH)
                            {
                                completeShowLine += 1;
                            }
                            else
                            {
                                WillLogger.d(TAG, "calTextAutoMoveParams remainH:" + remainH + ","
                                    + (double) (fontMetrics.descent / 2.0F) + ","
                                    +      (double) (fontMetrics.descent - fontMetrics.ascent
                                    - (double) (fontMetrics.descent / 2.0F)));
                                if (remainH > (double) (fontMetrics.descent - fontMetrics.ascent
                                    - (double) (fontMetrics.descent / 2.0F)))
                                {
                                    // 剩余高度足够时，视为完整显示
                                    completeShowLine += 1;
                                }
                            }

                            WillLogger.d(TAG, "calTextAutoMoveParams  line" + i + " text info: " +
                                "(" + start + "," + end + ")"
                                + expressTv.getText().subSequence(start, end)
                                + ",lineWidth:" + textlayout.getLineWidth(i));
                            WillLogger.d(TAG, "calTextAutoMoveParams  line" + i + " font info:"
                                + "d-a:" + (textlayout.getLineDescent(i) - textlayout.getLineAscent(i)) +
                                "," + "b-t:" + (textlayout.getLineBottom(i) - textlayout.getLineTop(i))
                                                                     + ",bounds=" + lineBounds);
                        }
                        WillLogger.d(TAG, "calTextAutoMoveParams tv" + " lines=" + tvLines + ",tvH=" +
                                       tvH + ",completeShowLine=" + completeShowLine);
                        // When every line fits, moveCount stays 0 while charCount is already at
                        // least 1, so the scroll branch below never runs.
                        if (tvLines == completeShowLine)
                        {
                            // 完整显示，无需移动
                            WillLogger.d(TAG, "calTextAutoMoveParams no need auto move");
                            scrollLines = 0;
                        }
                        else if (tvLines > completeShowLine)
                        {
                            // 显示不完整，需要移动的行是剩余行数
                            WillLogger.d(TAG, "calTextAutoMoveParams check if need auto move");
                            scrollLines = tvLines - completeShowLine;  // 当前需要移动的lines
                            WillLogger.d(TAG, "calTextAutoMoveParams need auto move：" + scrollLines);
                            // 自动移动的时机：就是下一行即将进入的时机
                            lineIndex = completeShowLine;   // 下一个需要自动移动的行号
                            updateMoveCount();
                        }
                    }
                    // 逐字滚动
                    if (charCount == moveCount)
                    {
                        WillLogger.i(TAG, "needScroll，"
                            + "scroll lines=" + scrollLines +
                            ",moveCount:" + moveCount
                        );
                        if (scrollLines == 0)
                        {
                            WillLogger.i(TAG, "scroll end");
                        }
                        else
                        {
                            scrollCount += 1;
                            // scrollY is animated to the running total over 500 ms, so each step
                            // moves by the height of one more line, and ScrollAnimListener is told
                            // when it ends.
                            moveHeight += lineHeights[lineIndex];
                            WillLogger.d(TAG, "moveH=" + moveHeight);
                            ObjectAnimator scrollAni =
                                    ObjectAnimator.ofInt(expressTv, "scrollY", moveHeight);
                            scrollAni.setDuration(500);
                            scrollAni.addListener(new ScrollAnimListener(WillFragment.this));
                            scrollAni.start();
                            // One hidden line fewer; the next trigger is the start of the
                            // following line, and if no line is left updateMoveCount keeps the old
                            // value.
                            scrollLines -= 1;
                            lineIndex += 1;
                            updateMoveCount();
                            WillLogger.d(TAG, "next:" + moveCount
                                + ";scrollCount:" + scrollCount + ",needScroll=" + scrollLines);
                        }
                    }

                    // The final render happens when charCount equals the length, with all
                    // characters bold; the next tick lands here and stops the timer, so the text
                    // takes length + 1 ticks.
                    if (charCount > willText.length())
                    {
                        WillLogger.i(TAG, "kalaOk finished!");
                        if (scrollTimer != null)
                        {
                            scrollTimer.cancel();
                            scrollTimer = null;
                        }
                        break;
                    }

                    if (!isAdded())
                    {
                        WillLogger.w(TAG, "drawKalaOkText willFragemnt not added()!");
                        return;
                    }
                    // The spans are rebuilt from scratch on each tick over [0, charCount), so
                    // earlier spans are never carried over.
                    SpannableString highlighted = new SpannableString(willText);
                    int color = getResources().getColor(
                        ColorRes.wbcf_will_express_text_changed);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    highlighted.setSpan(boldSpan, 0, charCount, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    highlighted.setSpan(colorSpan, 0, charCount, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    expressTv.setText(highlighted);
                    expressTv.setScrollY(scrollOffset);
                    break;
            }
        }
    };

    /**
     * 开始上传超时计时
     */
    public static void startUpload(WillFragment fragment)
    {
        WillLogger.i("MelraTroFragment", "startWillUpload");
        if (fragment.uploadTimer == null)
        {
            long timeout = fragment.uploadTimeout;
            fragment.uploadTimer = new WillTimeoutTimer(fragment, timeout, timeout / 2L).start();
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
    	View v = inflater.inflate(wbcf.resources.Layout.wbcf_fragment_face_intention, container, false);
    	// 文本展示：
    	textAniContainer = v.findViewById(IdRes.wbcf_will_text_ani_container);
    	expressTv = v.findViewById(IdRes.wbcf_will_express_tv);
        // Capping the text box at 120dp lets long texts overflow, which the line measuring in
        // scrollHandler then scrolls through.
        int maxH = DisplayUtils.dpToPx(appContext, 120.0F);
        expressTv.setMaxHeight(maxH);
        expressTv.setText(willText);

    	// 倒计时
    	countDownLayout = v.findViewById(IdRes.wbcf_will_count_down_rl);
    	countDownTv = v.findViewById(IdRes.wbcf_will_count_down_tv);
    	// 音频提示
    	audioLayout = v.findViewById(IdRes.wbcf_will_audio_rl);
    	playingImage = v.findViewById(IdRes.wbcf_will_playing_ani);
    	detectWave = v.findViewById(IdRes.wbcf_will_detect_wv);
    	// 答题进度条
    	answerProgressBar = v.findViewById(IdRes.wbcf_will_answer_progress_bar);
    	// ASR进度条
        asrProgressBar = v.findViewById(IdRes.wbcf_will_asr_progress_bar);

        WillLogger.i(TAG, "showCountDownAnimation");
        // The null checks stop a recreated view from scheduling the countdown task or starting the
        // audio timer a second time.
        if (countDownTicker == null)
        {
            countDownTicker = new TaskTimer();
            long delay = 500;
            long interval = 1000;
            countDownTicker.schedule(countDownTask, delay, interval);
        }
        // The digits show at 500, 1500 and 2500 ms, so this 3500 ms timer finishes one second
        // after "1" appears.
        if (countDownTimer == null)
        {
            long tickInterval = 3000L;
            countDownTimer = new AudioPlayStartTimer(
                this,
                 3500L, tickInterval
            ).start();
        }

    	EventReporter.getInstance().report(getActivity(), "willpage_play_ctd_enter", null, null);
    	return v;
	}

	/**
	 * Reads the parameters and sets up audio output; it needs getActivity() to be non-null. The
	 * do-while(false) block is a breakable section: a missing required value breaks out and leaves
	 * later fields at their defaults, while the parent-fragment and audio setup below still run.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        appContext = getActivity().getApplicationContext();

        do
        {
            if(willParam == null)
            {
                WillLogger.e(TAG, "willParam is null!");
                break;
            }
            WillLogger.d(TAG, "willParam=" + willParam.toString());
            willType = willParam.N();
            willText = willParam.H();
            willParam.a();
            willAudio = willParam.f();
            recordVideo = willParam.Q();
            screenshotEnabled = willParam.R();
            pixelCopyEnabled = willParam.S();

            if(TextUtils.isEmpty(willType))
            {
                WillLogger.e(TAG, "willType is null!");
                break;
            }

            if(TextUtils.isEmpty(willText))
            {
                WillLogger.e(TAG, "willText is null!");
                break;
            }

            // Every type except "3" takes needAudio from the parameters and requires a non-empty
            // willAudio.
            if(!"3".equals(willType))
            {
                needAudio = willParam.P();
                if(TextUtils.isEmpty(willAudio))
                {
                    WillLogger.e(TAG, "willAudio is null!");
                    break;
                }
            }
            else
            {
                needAudio = true;
            }
            lowVolume = willParam.E();
            playVolume = willParam.l();
            screenshotRatio = willParam.L();
            audioThreshold = willParam.m();
            answerTimeout = willParam.n();
            silenceDuration = willParam.o();
            uploadTimeout = willParam.D();
            frameRate = willParam.d();
            asrType = willParam.c();
            willIndex =    willParam.b();
            willCount = willParam.e();
            nodRetry = willParam.C();
            readSpeed = willParam.J();
            readExtraTime = willParam.I();
            previewWidth =  willParam.j();
            previewHeight =  willParam.h();
            bufferScale = willParam.O();
            int imagingFrameRate = willParam.i();
            nodMaxCount = willParam.G();
            asrRetry = willParam.F();
            bgOffsetX = willParam.k();
            bgOffsetY = willParam.M();
            circleBaseY = willParam.g();
            scale = willParam.K();
            // 确定录制相关参数
            if (previewWidth > 0)
            {
                recordConfig.width = previewWidth;
            }
            if (previewHeight > 0)
            {
                recordConfig.height = previewHeight;
            }
            // bufferSize is width × height × factor. For example, 640×480 with a scale of 1.5
            // gives 460800, and with the default 2.1 it gives 645120.
            if (bufferScale > 0)
            {
                recordConfig.bufferSize = (int) (recordConfig.width * recordConfig.height * bufferScale);
            }
            else
            {
                recordConfig.bufferSize = (int) (recordConfig.width * recordConfig.height * 2.1f);
            }
            recordConfig.frameRate = imagingFrameRate;

            // 设置需要截屏字符
            int len = willText.length();
            numToScreenshot = (int) (screenshotRatio * len);
            WillLogger.d(TAG, "numToScrnshot=" + numToScreenshot);
        }
        while (false);

		// The prompt text and header are set only when the parent fragment is a FaceViewFragment.
		Fragment parentFragment = getParentFragment();
		if(parentFragment instanceof FaceViewFragment)
		{
			WillLogger.d(TAG, "onCreate get faceView");
			faceView = (FaceViewFragment) parentFragment;
			faceView.setHeaderVisibility(View.GONE);
			faceView.setTitle("");
			faceView.setPromptText("3".equals(willType) ?
				   uiTips.kyc_will_read :
				   uiTips.kyc_will_play_text_in_frame);
		}

		EventReporter.getInstance().report(getActivity(), "willpage_enter", willType, null);
        // 监听音量变化
        VolumeController observer = new VolumeController(appContext);
        volumeObserver = observer;
        observer.callback = this;
        // the volume onStop restores
        volume = observer.getVolumePercent();
        WillLogger.d("VolumeChangeObserver", "setSpeakerOn");
        // 查找已连接的耳机类输出设备（有线、USB、蓝牙）
        AudioDeviceInfo[] devices = observer.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        boolean earPhoneOn = false;
        for (AudioDeviceInfo device : devices)
        {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || type == AudioDeviceInfo.TYPE_USB_HEADSET || type == AudioDeviceInfo.TYPE_USB_DEVICE
                || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
            {
                earPhoneOn = true;
                break;
            }
        }
        // With a headset the audio is routed to the speakerphone in communication mode on the
        // voice-call stream; otherwise the music stream is used. onResume builds the volume
        // receiver for streamType.
        if (earPhoneOn)
        {
            WillLogger.d("VolumeChangeObserver", "earPhone is on,turn on speaker.");
            observer.audioManager.setMicrophoneMute(false);
            observer.audioManager.setSpeakerphoneOn(true);
            observer.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            observer.streamType = AudioManager.STREAM_VOICE_CALL;
        }
        else
        {
            WillLogger.d("VolumeChangeObserver", "speaker is on,no need more setting.");
            observer.streamType = AudioManager.STREAM_MUSIC;
        }
        isHeadset = earPhoneOn;
        if(isHeadset)
        {
            // 开启耳机模式
            EventReporter.getInstance().report(getActivity(), "willpage_wear_headset", null, null);
            // The headset case also switches the recording source to CAMCORDER.
            recordConfig.audioSource = MediaRecorder.AudioSource.CAMCORDER;
        }
    }

    @Override
    public void onViewCreated(View view,
            Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Unregisters only when registered, so a pause without a matching resume does not call
     * unregisterReceiver; an exception there is caught and the flag stays set.
     */
    @Override
    public void onPause()
    {
        VolumeController observer = volumeObserver;
        if (observer.registered)
        {
            try
            {
                observer.context.unregisterReceiver(observer.receiver);
                observer.callback = null;
                observer.registered = false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // A new receiver is built on each resume with the current streamType, and registered is
        // set so that onPause knows to remove it.
        VolumeController observer = volumeObserver;
        observer.receiver = new VolumeController.VolumeChangeReceiver(observer, observer.streamType);
        observer.callback = this;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        observer.context.registerReceiver(observer.receiver, filter);
        observer.registered = true;
        super.onResume();
    }

    /**
     * 开始录音并检测音量
     * @param duration 录音时长
     */
    public final void startAudioRecording(long duration, boolean endOnSilence)
    {
    	EventReporter.getInstance().report(appContext, "willpage_record_answer_start", null, null);
        WillRecorder willRecorder = recorder;
        WillLogger.i("WbVideoAudioRecorder", "startAudioRecord");
        boolean started = false;
        do
        {
            // The encoder is created once per recorder. If its initialisation fails, it is dropped so
            // that the next start tries again, started stays false, the progress bar is not shown and
            // notifyAudioError reports 41101.
            if (willRecorder.encoder == null)
            {
                com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c encoder = willRecorder.encoder =
                    new com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c(true);
                if (!encoder.e(false, 16000, 16000, willRecorder.config.audioSource))
                {
                    willRecorder.encoder = null;
                    break;
                }
            }
            if (willRecorder.audioRecorder == null)
            {
                willRecorder.audioRecorder = new AudioRecorder(true, willRecorder.config);
            }
            // Both flags are set only after the encoder and audio recorder exist.
            willRecorder.audioRecording = true;
            started = true;
        }
        while (false);

        // On success the answer progress bar starts with the same duration the VolumeDetector
        // gets; on failure nothing is shown and error 41101 goes out.
        if(started)
        {
        	showAnswerProgress(duration);

            WillLogger.i("WbVideoAudioRecorder", "startAudioDetected：" + audioThreshold);
            willRecorder.recordCallback = this;
            com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c encoder = willRecorder.encoder;
            if (encoder != null)
            {
                encoder.a = willRecorder.audioDataListener;
            }
            // The detector's state is reset here (start time, no voice heard yet, active and
            // unfinished) before audioDetecting is raised.
            VolumeDetector detector = new VolumeDetector(audioThreshold, duration,
                 silenceDuration, endOnSilence, willRecorder.volumeListener);
            willRecorder.volumeDetector = detector;
            WillLogger.d("VolumeDetector", "start");
            detector.startTime = System.currentTimeMillis();
            detector.voiceHeard = false;
            detector.active = true;
            detector.finished = false;
            detector.enabled = true;
            willRecorder.audioDetecting = true;
        }
        else
        {
            EventReporter.getInstance().report(appContext, "willpage_record_answer_start_failed", null, null);
            notifyAudioError();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        WillLogger.d(TAG, "onStop");
        if(asrRequester != null)
        {
            asrRequester.cancelled = true;
            WeReq request = asrRequester.request;
            if (request != null)
            {
                request.cancel();
            }
        }

        // The animator is cancelled and cleared only while it is running; a finished animator
        // stays referenced.
        if (animator != null && animator.isRunning())
        {
            animator.cancel();
            animator = null;
        }
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (uploadTimer != null)
        {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        if (muteTimer != null)
        {
            muteTimer.cancel();
            muteTimer = null;
        }
        if (answerTimer != null)
        {
            answerTimer.cancel();
            answerTimer = null;
        }
        if (countDownTicker != null)
        {
            countDownTicker.cancel();
            countDownTicker = null;
        }
        if (scrollTimer != null)
        {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        // Only the headset branch of onCreate changed speakerphone and mode, so only that case
        // turns them back.
        if(isHeadset)
        {
            VolumeController observer = volumeObserver;
            WillLogger.d("VolumeChangeObserver", "setSpeakerOff");
            observer.audioManager.setSpeakerphoneOn(false);
            observer.audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        volumeObserver.setVolumePercent(volume);
        audioPlayer.stopPlay();
        detectWave.c();
        recorder.release();
    }

    /**
     * 录制视频时预览帧/预览view截屏 + 背景bitmap
     */
    public final void mergeBitmaps()
    {
        if (isMerging)
        {
            WillLogger.d(TAG, "is working,return");
            return;
        }
        WillLogger.d(TAG, "bitmapTogether");
        if (previewBitmap == null || bgBitmap == null)
        {
            WillLogger.w(TAG, "preview or bg is null!");
            return;
        }

        isMerging = true;
        int previewWidth = previewBitmap.getWidth();
        int previewHeight = previewBitmap.getHeight();
        Bitmap mergerWithBg = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergerWithBg);
        canvas.drawColor(Color.TRANSPARENT);
        float left = 0;
        // The test uses the configured preview size fields, while the bitmap sizes are in the
        // locals. In landscape the background is centred: a 1280px preview with a 720px background
        // gives left 280.
        if ( this.previewWidth < this.previewHeight)
        {
            left = bgOffsetX;
        }
        else
        {
            float bgW = bgBitmap.getWidth();
            left = (previewWidth - bgW) / 2.0f;
            WillLogger.d(TAG, "bgW=" + previewWidth + ";pw=" + bgW + ";d=" + left);
        }
        canvas.drawBitmap(bgBitmap, left, bgOffsetY, null);

        canvas.save();
        canvas.restore();

        // 合并预览帧和背景
        Paint mPaint;
        Bitmap mInputBmp = Bitmap.createBitmap(mergerWithBg);

        // Integer division first, so a width of 721 gives 360. With scale 1.5 the radius is 372
        // and avatarY is circleBaseY + 12 + 372.
        float avatarX = previewWidth / 2;
        float radius = 248.0F * scale;
        float avatarY = circleBaseY + scale * 8.0F + radius;
        WillLogger.d(TAG, "bitmap size:" + previewWidth + "," + previewHeight
                + "," + avatarX + "," + avatarY + "," + radius);

        Bitmap merged = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        // 先绘制预览截屏，再以背景合成图填充圆形区域
        Canvas circleCanvas = new Canvas(merged);
        circleCanvas.drawBitmap(previewBitmap, 0, 0, null);
        mPaint = new Paint();
        // CLAMP sampling at matching coordinates makes the circle show the background layer's
        // pixels, while the preview remains outside the circle.
        mPaint.setShader(new BitmapShader(mInputBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mPaint.setAntiAlias(true);
        circleCanvas.drawCircle(avatarX, avatarY, radius, mPaint);

        circleCanvas.save();
        circleCanvas.restore();
        screenshotData = DisplayUtils.bitmapToBase64(merged);
    }

    public WillCountDownTimer answerTimer;
    /**
     * Only one answer timer exists at a time. Ticks every 10 ms and shows progress in thousandths:
     * with a 5000 ms duration and 3000 ms left, the bar is at 400.
     */
    public final void startAnswerCountdown(final long duration)
    {
        WillLogger.d(TAG, "startAnswerCdt");
        if (answerTimer == null)
        {
            answerTimer = new WillCountDownTimer(duration,
                10L)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    int progress = (int) ((duration - millisUntilFinished)
                        * 1000 / duration);
                    answerProgressBar.setProgress(progress);
                }

                /**
                 * 答题超时处理
                 */
                @Override
                public void onFinish()
                {
                    answerProgressBar.setProgress(1000);
                    // 点头模式
                    if ("2".equals(willType))
                    {
                        WillLogger.d(TAG, "nodModeWork:" + nodMode + ",cur=" + nodAttempt + ",nodRetry=" + nodRetry);
                        if (nodMode == 0)
                        {
                            // Mode 0 retries: the old timer is cleared so the null check lets a
                            // new one start, using answerTimeout rather than the original
                            // duration, and onRestart(false) is sent. Once nodAttempt reaches
                            // nodRetry, error 41107 is reported.
                            if (nodAttempt < nodRetry)
                            {
                                WillLogger.d(TAG, "first nod timeout,try again");
                                nodAttempt++;
                                if (answerTimer != null)
                                {
                                    answerTimer.cancel();
                                    answerTimer = null;
                                }
                                answerProgressBar.setProgress(0);
                                startAnswerCountdown(answerTimeout);
                                if (callback != null)
                                {
                                    callback.onRestart(false);
                                }
                            }
                            else
                            {
                                WillLogger.d(TAG, "no more first nod,quit!");
                                if (callback != null)
                                {
                                    callback.onError(WbFaceInnerError.a("WBFaceErrorDomainNativeProcess",
                                            "41107",
                                            "未完成指定动作", "意愿点头：未完成指定动作"));
                                }
                            }
                        }
                        else if (nodMode == 1)
                        {
                            // Mode 1 asks for a full restart while willIndex is below willCount,
                            // and otherwise reports 41107.
                            if (willIndex < willCount)
                            {
                                WillLogger.d(TAG, "nod confirm timeout,restart again");
                                if (callback != null)
                                {
                                    callback.onRestart(true);
                                }
                            }
                            else
                            {
                                WillLogger.d(TAG, "nod confirm timeout,quit!");
                                if (callback != null)
                                {
                                    callback.onError(WbFaceInnerError.a("WBFaceErrorDomainNativeProcess",
                                            "41107",
                                            "未完成指定动作", "意愿点头确认：未完成指定动作"));
                                }
                            }
                        }
                        else if (nodMode == 2)
                        {
                            // In this mode a timeout ends the flow normally: the upload timer is
                            // stopped and the recording is finalised with the current willIndex.
                            if (uploadTimer != null)
                            {
                                uploadTimer.cancel();
                                uploadTimer = null;
                            }
                            stopVideoRecord();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Puts the bar 20dp above the bottom of the text container. For a 300px container at density 3
     * the top margin is 300 - 60 = 240. The layout params must be FrameLayout params because of
     * the cast.
     */
    public final void showAnswerProgress(long duration)
    {
        WillLogger.d(TAG, "startAnswerProgressBar");
        WillLogger.d(TAG, "setProgressbarPosition");
        int h = textAniContainer.getHeight();
        int offset = DisplayUtils.dpToPx(appContext, 20.0F);
        int top = h - offset;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) answerProgressBar.getLayoutParams();
        params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin);

        answerProgressBar.setLayoutParams(params);
        answerProgressBar.setVisibility(View.VISIBLE);

        startAnswerCountdown(duration);
    }

    /**
     * 准备视频录制目录并启动视频编码
     */
    public final void startVideoRecord()
    {
        WillRecorder willRecorder = recorder;
        willRecorder.config = recordConfig;
        if (recordVideo)
        {
            Context activity = getActivity();
            VideoStateCallback stateCallback = new VideoStateCallback() {};
            RecordCallback listener = recordListener;
            WillLogger.d("WbVideoAudioRecorder", "startRecordVideo");
            String absolutePath = activity.getCacheDir().getAbsolutePath();
            String separator = File.separator;
            String basePath = absolutePath + separator + "abKycWillVideo";
            WillLogger.d("WbVideoAudioRecorder", "init basePath=" + basePath);
            File baseDir = new File(basePath);
            do
            {
                if (!baseDir.exists())
                {
                    if (!baseDir.mkdir())
                    {
                        WillLogger.e("WbVideoAudioRecorder", "init mkdir error");
                        break;
                    }
                }
                else
                {
                    WillLogger.i("WbVideoAudioRecorder", "base path exists,delete old files");
                    willRecorder.deleteFiles(baseDir);
                }
                willRecorder.videoPath = basePath + separator + "WILL_VID_" + System.currentTimeMillis() + ".mp4";
                WillLogger.i("WbVideoAudioRecorder", "init mVideoPath=" + willRecorder.videoPath);
            }
            while (false);
            if (willRecorder.encoder == null)
            {
                willRecorder.encoder = new com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c(listener, true);
            }
            VideoEncodeTask encodeTask = new VideoEncodeTask(willRecorder);
            EncodeCallback encodeCallback = new EncodeCallback(willRecorder, stateCallback);
            // The encode task and its callback are chained on the shared pool; if that pool is
            // shut down, only a warning is logged.
            if (ThreadPools.executor.isShutdown())
            {
                WillLogger.w(ThreadPools.TAG, "already shutDown!");
            }
            else
            {
                ThreadPools.executor.submit(new ChainedTask(encodeTask, encodeCallback));
            }
        }
    }

    /**
     * 停止视频录制并回调结果
     */
    public final void stopVideoRecord()
    {
        if (recordVideo)
        {
            WillRecorder willRecorder = recorder;
            WillLogger.i("WbVideoAudioRecorder", "stopRecordVideo");
            willRecorder.videoRecording = false;
            ThreadPools.executor.submit(new VideoStopTask(willRecorder));
        }
        ThreadHelper.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                {
                    callback.onResult(null, String.valueOf(willIndex), null, screenshotData);
                }
            }
        });
    }

    /**
     * Reports error 41101 through callback and does nothing when no callback is set.
     */
    public final void notifyAudioError()
    {
        if (callback != null)
        {
            WbFaceInnerError error = new WbFaceInnerError();
            error.a = "WBFaceErrorDomainNativeProcess";
            error.b = "41101";
            error.c = "音频录制启动失败，请避免麦克风被占用";
            error.d = "音频录制启动失败，请避免麦克风被占用";
            callback.onError(error);
        }
    }

    public final void startScrollText()
    {
        // The movement method makes the TextView scrollable, which the scrollY animations in
        // scrollHandler need.
        expressTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        int len = willText.length();
        // The per-character interval in ms uses integer division. For example, 6000 / 20 = 300.
        // Type "3" uses 1000 / readSpeed instead, so a speed of 4 gives 250ms, four characters per
        // second.
        long interval = totalDuration / len;
        // 播放速度配置
        if ("3".equals(willType))
        {
            interval = (long) (1000.0F / readSpeed);
        }
        WillLogger.d(TAG, "len=" + len + ",speed=" + interval);

        // The first tick runs at once (delay 0); the null check keeps a second call from
        // scheduling the task again.
        if (scrollTimer == null)
        {
            scrollTimer = new TaskTimer();
            scrollTimer.schedule(scrollTask, 0, interval);
        }
        isScrolling = true;
    }

    /**
     * Points moveCount at the first character of lineStarts[lineIndex]. A missing array or an
     * index past the end leaves moveCount unchanged.
     */
    public final void updateMoveCount()
    {
        if (lineStarts == null || lineIndex >= lineStarts.length)
        {
            WillLogger.w(TAG, "updateMoveCount invalid:" + lineStarts + "," + lineIndex);
            return;
        }
        moveCount = lineStarts[lineIndex];
    }

    /**
     * shutdown lets an already queued capture finish but refuses new submissions.
     */
    @Override
    public void onDestroy()
    {
        bitmapExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * Stores the flag on the given fragment and returns that same value.
     */
    public static boolean setScrollingFlag(WillFragment fragment, boolean flag)
  {
    fragment.isScrolling = flag;
    return flag;
    
  }
}

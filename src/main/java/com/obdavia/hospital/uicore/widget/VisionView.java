/*
 * Draws one bitmap, by default the drawable e, scaled for a vision grade from 40 to 52 and rotated
 * to one of four directions. It also reports swipes using the same 0–3 direction codes. onMeasure
 * makes the view square and sets the center that both drawing steps use. onDraw rotates the canvas
 * around that center, then draws the bitmap through a matrix that scales it for the grade and
 * centers it. grade and dir are the shared state: setGrade, setDir and nextGrade change them and
 * request a redraw, and nextGrade reports each step with its GRADE_SCALES value.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.obdavia.hospital.uicore.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class VisionView extends View{

    //尺寸缩放比列 0.18f
    private float scale = 0.18f;

    //中心点坐标
    private int center;

    //视力等级
    private int grade = 40;

    //方向角度
    private int dir = 0;



    //监听
    private OnVisionListener listener;



    //画笔
    private Paint paint;

    //图片
    private Bitmap bitmap;

    //宽高
    private int bitmapWidth;
    /**
     * Bitmap size in pixels, read once after decoding and used to center the scaled image.
     */
    private int bitmapHeight;

    /**
     * Set only from EXACTLY specs in onMeasure; otherwise they keep their previous value, which
     * starts at 0.
     */
    private int viewWidth;
    private int viewHeight;

    //滑动判定阈值
    private ViewConfiguration viewConfiguration;

    /**
     * 设置触发动作监听
     */
    public void setOnListener(OnVisionListener listener){
        this.listener = listener;
    }

    /** 各视力等级对应的小数视力 */
    public static final Map<Integer, Float> GRADE_SCALES = new HashMap<>();

    static{
        // Keys are grades and values are the decimal value n/50: grade 45 maps to 15/50 = 0.3 and
        // grade 50 to 1.0. Only 40–52 are present, so get() for any other grade returns null.
        GRADE_SCALES.clear();

        GRADE_SCALES.put(40, 1.00f * 5 / 50);
        GRADE_SCALES.put(41, 1.00f * 6 / 50);
        GRADE_SCALES.put(42, 1.00f * 7.5f / 50);
        GRADE_SCALES.put(43, 1.00f * 10 / 50);
        GRADE_SCALES.put(44, 1.00f * 12.5f / 50);
        GRADE_SCALES.put(45, 1.00f * 15 / 50);
        GRADE_SCALES.put(46, 1.00f * 20 / 50);
        GRADE_SCALES.put(47, 1.00f * 25 / 50);
        GRADE_SCALES.put(48, 1.00f * 30 / 50);
        GRADE_SCALES.put(49, 1.00f * 40 / 50);
        GRADE_SCALES.put(50, 1.00f * 50 / 50);
        GRADE_SCALES.put(51, 1.00f * 60 / 50);
        GRADE_SCALES.put(52, 1.00f * 75 / 50);
    }


    public VisionView(Context context){this(context,null);}

    public VisionView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VisionView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        // Supplies the touch slop that a swipe must exceed.
        viewConfiguration = ViewConfiguration.get(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.VisionView,defStyleAttr,0);

        // android:src picks the bitmap; without it, the drawable e is used.
        int downId =  array.getResourceId(R.styleable.VisionView_android_src, R.drawable.e);

        // The size is read right away, so the resource must decode to a bitmap.
        bitmap = BitmapFactory.decodeResource(context.getResources(), downId);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY specs set the size; an AT_MOST size from wrap_content is not used.
        if (specModeW == MeasureSpec.EXACTLY){
            viewWidth = specSizeW;
        }

        if (specModeH == MeasureSpec.EXACTLY){
            viewHeight = specSizeH;
        }

        // The view is kept square by taking the width. For example, a 600x800 exact spec measures
        // as 600x600 and center becomes 300, so rotating around the center keeps the image inside
        // the view.
        if (viewWidth != viewHeight){
            viewHeight = viewWidth;
        }

        center = viewWidth/2;

        setMeasuredDimension(viewWidth,viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A new matrix is made on each draw, so scales from earlier frames do not add up.
        Matrix matrix = new Matrix();
        // The canvas is rotated first, so the scaled and centered bitmap drawn afterwards turns
        // around the view center.
        rotateCanvas(dir,canvas);
        applyGradeMatrix(grade,matrix);

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * 根据dir度用canvas来旋转图片:0右边1下边2左边3上边
     */
    private void rotateCanvas(int dir, Canvas canvas) {
        switch (dir){
            case 0:
                // Positive canvas angles turn clockwise. If the bitmap faces right at 0, then 1
                // faces down, 2 left and 3 up.
                canvas.rotate(0,center,center);
                break;
            case 1:
                canvas.rotate(90,center,center);
                break;
            case 2:
                canvas.rotate(180,center,center);
                break;
            case 3:
                canvas.rotate(270,center,center);
                break;
            default:
                break;
        }
    }

    /**
     * 根据Grade来对图片进行缩放和移动
     */
    private void applyGradeMatrix(int grade, Matrix matrix) {

        /**
         * 先对应缩放 然后位置放到中心
         */
        float scale2 = 1f;
        // scale2 shrinks the image as the grade rises, from 1 at grade 40 to 0.1 at grade 52; any
        // unlisted grade keeps 1.
        switch (grade) {
            case 41:
                scale2 = 0.7f;
                break;

            case 42:
                scale2 = 0.6f;
                break;

            case 43:
                scale2 = 0.5f;
                break;

            case 44:
                scale2 = 0.45f;
                break;

            case 45:
                scale2 = 0.4f;
                break;

            case 46:
                scale2 = 0.35f;
                break;

            case 47:
                scale2 = 0.3f;
                break;

            case 48:
                scale2 = 0.26f;
                break;

            case 49:
                scale2 = 0.22f;
                break;

            case 50:
                scale2 = 0.18f;
                break;

            case 51:
                scale2 = 0.14f;
                break;

            case 52:
                scale2 = 0.1f;
                break;
            default:
                break;
        }
        // The result is multiplied by the base scale 0.18. Grade 40 gives 0.18, and grade 50 gives
        // 0.18 × 0.18 = 0.0324 of the bitmap size.
        float realScale = scale * scale2;

        // These offsets put the middle of the scaled bitmap on the center. Example: center 300 and
        // a bitmap 500 px wide at grade 40 give a scaled width of 90, so tLeft = 300 − 45 = 255.
        float tLeft = center - bitmapWidth * realScale / 2;
        float tTop = center - bitmapHeight * realScale / 2;
        // Scale comes before translate, so the offsets are view pixels and are not scaled
        // themselves.
        matrix.postScale(realScale, realScale);
        matrix.postTranslate(tLeft, tTop);

    }

    /**
     * 上下左右滑动监听处理,0右边1下边2左边3上边
     */
    int downX = 0;
    /**
     * downX and downY hold the ACTION_DOWN position until the matching ACTION_UP.
     */
    int downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener the view acts as a plain View and does not claim the gesture.
        if(listener == null){
            return super.onTouchEvent(event);
        }

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:

                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Stops parents such as scroll containers from taking over the gesture once the
                // finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;

            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();

                // Only the start and end points count; the path between them is ignored.
                int moveX = upX - downX;
                int moveY = upY - downY;
                int moveAbsX = Math.abs(moveX);
                int moveAbsY = Math.abs(moveY);

                // A tie counts as horizontal. Example: down at (100,100) and up at (130,110) give
                // moveX 30 and moveY 10, so the swipe is horizontal and reports onSwipe(0) if 30
                // exceeds the touch slop. Screen y grows downward, so a positive moveY is a
                // downward swipe, code 1.
                if(moveAbsX < moveAbsY) {  //上下滑动

                    // A movement no longer than the touch slop reports nothing.
                    if(moveAbsY > viewConfiguration.getScaledTouchSlop()){
                        if (moveY > 0) {
                            listener.onSwipe(1);
                        } else {
                            listener.onSwipe(3);
                        }
                    }
                } else{   // 左右滑动

                    if(moveAbsX > viewConfiguration.getScaledTouchSlop()){
                        if (moveX > 0) {
                            listener.onSwipe(0);
                        } else {
                            listener.onSwipe(2);
                        }
                    }
                }
                break;

            default:
                break;
        }
        // This result decides whether MOVE and UP arrive: a View that returns false on DOWN gets
        // no more events of that gesture, so the gesture is always claimed here.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * 递增视力等级
     */
    public void nextGrade() {
        // Needs a listener, since it is called without a null check. At 52 nothing changes and
        // isMax is true. Otherwise the grade goes up by one and the direction is picked at random
        // from 0–3, so it can repeat. Listeners get the previous grade and the new grade.
        if(grade == 52){
            listener.onGradeChanged(grade,grade, GRADE_SCALES.get(grade),true);
        }else{
            // A new Random is made on each call. nextInt(4) yields 0–3 inclusive, and setDir
            // accepts every one of these values.
            Random random = new Random();
            int dir = random.nextInt(4);
            int fromGrade = grade;
            grade = grade + 1;
            // The field was already set on the line above; this call is what schedules the redraw.
            setGrade(grade);
            setDir(dir);
            listener.onGradeChanged(fromGrade, grade, GRADE_SCALES.get(grade),false);
        }
    }

    /**
     * 设置视力等级:40-52
     */
    public void setGrade(int grade){
        // Values outside 40–52 are ignored without error. postInvalidate lets this be called from
        // any thread.
        if(grade >= 40 && grade <= 52) {
            this.grade = grade;
            postInvalidate();
        }
    }

    /**
     * 视力等级:40-52
     */
    public int getGrade() {
        return grade;
    }

    /**
     * 图标方向：右(0)、下(1)、左(2)、上(3)
     */
    public void setDir(int dir){
        // Any other value is ignored and the current direction stays.
        if(dir == 0 || dir == 1 || dir == 2 || dir == 3){
            this.dir = dir;

            postInvalidate();
        }
    }

    public int getDir(){
        return dir;
    }


    /**
     * 应用内传递视力改变事件
     */
    public interface OnVisionListener {
        /**
         * 上下左右滑动监听处理 0右边1下边2左边3上边
         */
        void onSwipe(int dir);

        /**
         *视力等级及倍率变化 fromGrade, toGrade, scale
         */
        void onGradeChanged(int fromGrade, int toGrade, float scale, boolean isMax);
    }

}

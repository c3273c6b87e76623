package qlocker.common.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * A battery outline filled to the charge level, with the level in percent beside it. Its size is
 * the text size in sp; the outline is drawn at the same height.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = 100;

    public BatteryView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        setBatterySize(24);
    }

    public void setBatterySize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /**
     * @param level the charge in percent, 0 to 100
     */
    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    private String getLabel() {
        return level + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = paint.getTextSize();
        setMeasuredDimension((int) (2 * height + paint.measureText(getLabel())) + getPaddingLeft() + getPaddingRight(),
                (int) height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = paint.getTextSize();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bodyWidth = 1.6f * height;
        float stroke = height / 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(left, top + stroke, left + bodyWidth, top + height - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        // The terminal, then the charge inside the outline
        canvas.drawRect(left + bodyWidth, top + height / 3, left + bodyWidth + stroke * 2, top + 2 * height / 3, paint);
        canvas.drawRect(left + 2 * stroke, top + 3 * stroke,
                left + 2 * stroke + (bodyWidth - 4 * stroke) * level / 100, top + height - 3 * stroke, paint);
        canvas.drawText(getLabel(), left + 2 * height, top + height - paint.descent(), paint);
    }
}

/*
 * A custom View that draws an 88-key keyboard much wider than the screen and turns touches into
 * key presses. The constructor builds the Key list and the white-key numbers, onSizeChanged turns
 * those into rectangles, and onDraw paints the white keys first, then the black ones. onTouchEvent
 * maps each pointer to a key, plays it through SoundPlayUtils and reports it to the KeyListener.
 * setKeyListener must be called before any touch or scroll, because the callbacks are invoked
 * without a null check.
 */
package com.zalvito.yiqitan.keyBorad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalvito.yiqitan.sound.SoundPlayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 88 keys, A0 to C8. A white key is the screen width / 12 wide; black keys lie over the white
 * ones. Each finger presses the key under it and releases it when lifted.
 */
public class PianoKeyBoard extends View {
    /**
     * Black or not for each note of an octave that starts at A.
     */
    private static final boolean[] BLACK = {false, true, false, false, true, false, true, false, false, true, false, true};

    /**
     * The list is indexed by key number 0 to 87, so keys.get(i).getIndex() equals i.
     */
    private final List<Key> keys = new ArrayList<>();

    /**
     * The key each finger holds, by pointer id.
     */
    private final SparseArray<Key> heldKeys = new SparseArray<>();

    private final Paint paint = new Paint();

    /**
     * The width is fixed at construction from the display width, not from the view's own width; on
     * a screen 1080 pixels wide each white key is 90 pixels.
     */
    private final float whiteKeyWidth;

    private KeyListener keyListener;

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        whiteKeyWidth = getResources().getDisplayMetrics().widthPixels / 12f;
        int whiteIndex = 0;
        for (int i = 0; i < 88; i++) {
            // BLACK repeats every 12 keys starting at A, and white keys get consecutive numbers.
            // Key 3 (C1) gets white index 2 and key 39 gets 23, and the 52 white keys end at index
            // 51.
            keys.add(new Key(i, BLACK[i % 12] ? -1 : whiteIndex++));
        }
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Converts the parent's scroll offset into the leftmost white key by whole key
                // widths; with a width of 90 and scrollX 1710 it reports 19. The parent must be a
                // View.
                keyListener.currentFirstKeyPosition((int) (((View) getParent()).getScrollX() / whiteKeyWidth));
            }
        });
    }

    public float getWhiteKeyWidth() {
        return whiteKeyWidth;
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always exactly 52 white keys, whatever the spec says, so the parent must
        // allow horizontal overflow; the height follows the spec's size.
        setMeasuredDimension((int) (whiteKeyWidth * 52), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This loop relies on list order. A black key reads the rectangle of the key just before
        // it, which the loop has already set, and no black key sits at index 0.
        for (Key key : keys) {
            if (key.getWhiteIndex() >= 0) {
                key.rect.set(key.getWhiteIndex() * whiteKeyWidth, 0, (key.getWhiteIndex() + 1) * whiteKeyWidth, h);
            } else {
                // A black key sits on the right edge of the white key before it.
                float x = keys.get(key.getIndex() - 1).rect.right;
                // A black key is 0.6 white widths wide, centred on the boundary, and covers the
                // top 60% of the height; with a width of 90, key 1 spans 63 to 117.
                key.rect.set(x - whiteKeyWidth * 0.3f, 0, x + whiteKeyWidth * 0.3f, h * 0.6f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White keys are painted first, so the black keys drawn in the second pass lie on top of
        // them.
        for (Key key : keys) {
            if (key.getWhiteIndex() >= 0) {
                drawKey(canvas, key, Color.WHITE);
            }
        }
        for (Key key : keys) {
            if (key.getWhiteIndex() < 0) {
                drawKey(canvas, key, Color.BLACK);
            }
        }
    }

    private void drawKey(Canvas canvas, Key key, int color) {
        paint.setStyle(Paint.Style.FILL);
        // A held key is filled orange instead of its normal colour, and a gray outline is then
        // stroked over the fill.
        paint.setColor(key.pressed ? Color.rgb(255, 152, 0) : color);
        canvas.drawRect(key.rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(key.rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionIndex names the pointer that changed, so on ACTION_POINTER_DOWN only the new
        // finger's key is pressed. ACTION_MOVE matches no case, so sliding a finger never changes
        // the key.
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                Key key = keyAt(event.getX(pointerIndex), event.getY(pointerIndex));
                if (key != null) {
                    heldKeys.put(pointerId, key);
                    key.pressed = true;
                    SoundPlayUtils.play(key.getIndex());
                    keyListener.onKeyPressed(key);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // The held key is found by pointer id rather than by index, because indices shift
                // as other fingers lift. A lift from a finger that pressed no key finds null, and
                // release skips it.
                release(heldKeys.get(pointerId));
                heldKeys.remove(pointerId);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel releases every key still held and then empties the map.
                for (int i = 0; i < heldKeys.size(); i++) {
                    release(heldKeys.valueAt(i));
                }
                heldKeys.clear();
                break;
        }
        // Returning true claims the whole gesture, so the later pointer events come to this view.
        return true;
    }

    private void release(Key key) {
        if (key != null) {
            key.pressed = false;
            keyListener.onKeyUp(key);
            invalidate();
        }
    }

    /**
     * The key under a point; a black key wins over the white key it lies on.
     */
    private Key keyAt(float x, float y) {
        Key found = null;
        for (Key key : keys) {
            // Keys are scanned in order and a black key replaces an earlier match, so a touch in
            // the top 60% near a boundary picks the black key. A white key is taken only when
            // nothing has matched yet.
            if (key.rect.contains(x, y) && (found == null || key.getWhiteIndex() < 0)) {
                found = key;
            }
        }
        return found;
    }

    public interface KeyListener {
        void onKeyPressed(Key key);

        void onKeyUp(Key key);

        /**
         * The leftmost visible white key, whenever the scroller that holds the keyboard moves.
         */
        void currentFirstKeyPosition(int position);
    }
}

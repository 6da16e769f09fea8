/*
 * Draws a horizontally scrollable strip of suggested words and turns touches on it into picks. On
 * every draw, drawSuggestions works out each word's offset and width, and uses the current touchX
 * to record which word is under the finger. onTouchEvent stores touchX and then acts on
 * touchedIndex, so a pick depends on an earlier draw having laid the words out. A gesture detector
 * turns drags into scrolls clamped to the content width. pickSuggestion hands the chosen index to
 * the service, either as an editor completion or through commitComposingWord.
 */
package app.keyboard.suggest;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;

import com.velrilia.afghanpashtkeybrd_inam.InaiMainKeybardKy;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.ArrayList;
import java.util.List;

public class CandidateView extends View {

    /**
     * clear() assigns this shared list, so a cleared view draws no words and suggestions is not
     * null after clearing.
     */
    public static final List<String> EMPTY_SUGGESTIONS = new ArrayList<String>();

    public InaiMainKeybardKy service;
    public List<String> suggestions;
    /**
     * -1 means no finger is down. Otherwise it holds the last touch x in view coordinates, without
     * the scroll offset added.
     */
    public int touchX = -1;
    /**
     * Index of the word under touchX as found by the last layout pass, or -1 when no word is under
     * it.
     */
    public int touchedIndex;
    /**
     * The gesture detector sets this once a drag scrolls, and ACTION_DOWN clears it. While it is
     * true, no word is marked as touched and ACTION_UP picks nothing.
     */
    public boolean scrolling;

    private static final int X_GAP = 10;

    /**
     * Caps how many suggestions are laid out. The widths and offsets arrays are sized by it, so a
     * longer list is cut off rather than running past them.
     */
    private static final int MAX_WORDS = 32;


    /**
     * Width and left x of each word in content coordinates. drawSuggestions fills only the first
     * count entries.
     */
    public int[] widths = new int[MAX_WORDS];
    public int[] offsets = new int[MAX_WORDS];

    /**
     * Sum of all laid-out word widths. It is reported as the horizontal scroll range and used to
     * clamp scrolling.
     */
    public int contentWidth;
    /**
     * clear() resets this and pressedOffset to -1.
     */
    public int pressedIndex = -1;
    public int pressedOffset = -1;

    /**
     * Highlight drawn behind the touched word. Its padding also adds to the measured height.
     */
    public Drawable selector;
    /**
     * Background padding, read on the first layout pass and then kept. Only its top is used, as
     * the top edge of the highlight and of the divider lines.
     */
    public Rect padding;

    public GestureDetector gestureDetector;

    /**
     * Whether the first suggestion, rather than the second, is drawn as the recommended one.
     */
    public boolean firstIsRecommended;

    /**
     * Contains a value if we're currently scrolling the view programmatically to a new target.
     */
    public int scrollTarget;

    public Paint paint;

    /**
     * Extra height added to the text size in onMeasure.
     */
    public int verticalPadding;
    public int normalColor;
    public int recommendedColor;
    public int otherColor;


    /**
     * Construct a CandidateView for showing suggested words for completion.
     */
    public CandidateView(Context context) {
        super(context);

        // The state set includes pressed, so the highlight always draws with the pressed look.
        selector = context.getResources().getDrawable(
                android.R.drawable.list_selector_background);
        selector.setState(new int[] {
                android.R.attr.state_enabled,
                android.R.attr.state_focused,
                android.R.attr.state_window_focused,
                android.R.attr.state_pressed
        });

        Resources r = context.getResources();

        setBackgroundColor(r.getColor(R.color.candidate_background));

        normalColor = r.getColor(R.color.candidate_normal);
        recommendedColor = r.getColor(R.color.candidate_recommended);

        otherColor = r.getColor(R.color.candidate_other);
        verticalPadding = r.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

        paint = new Paint();
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
        paint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0);

        gestureDetector = new GestureDetector(null,new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolling = true;

                // Truncate the target scroll position to the bounds
                // of our available data.
                int scrollX = getScrollX();
                float rightEdge = getWidth();
                float availableToScroll = contentWidth - rightEdge;
                // For example, with contentWidth 900 and a view width of 400, a drag with
                // distanceX 60 from scrollX 320 clamps to 380. If the content is narrower than the
                // view, availableToScroll is negative and the outer max pins the result at 0.
                int targetScrollX = (int) Math.max(0,
                        Math.min(availableToScroll, scrollX + distanceX));
                // Storing the same value as the target stops the stepping at the end of
                // drawSuggestions from pulling the view back toward an older target.
                scrollTarget = targetScrollX;
                scrollTo(targetScrollX, getScrollY());
                invalidate();

                // Returning true makes onTouchEvent return early, so drag events never reach the
                // tap handling.
                return true;
            }
        });
        setHorizontalFadingEdgeEnabled(true);
        // Needed so that onDraw runs, since layout and hit testing happen there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * A connection back to the service to communicate with the text field
     */
    public void setService(InaiMainKeybardKy listener) {
        service = listener;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return contentWidth;
    }

    /**
     * If the canvas is null, then only touch calculations are performed to pick the target
     * candidate.
     */
    public final void drawSuggestions(Canvas canvas) {
        // Reset before the null check, so a null list leaves a scroll range of zero.
        contentWidth = 0;

        if (suggestions == null) return;

        if (padding == null) {
            padding = new Rect(0, 0, 0, 0);
            if (getBackground() != null) {
                getBackground().getPadding(padding);
            }
        }

        int x = 0;
        // At most MAX_WORDS entries are handled, which keeps the index inside widths and offsets.
        final int count = Math.min(MAX_WORDS, this.suggestions.size());
        final int height = getHeight();
        final Rect bounds = this.padding;
        final Paint paint = this.paint;
        final int touchX = this.touchX;
        final int scrollX = getScrollX();
        final boolean scrolling = this.scrolling;
        boolean firstIsRecommended = this.firstIsRecommended;
        // Baseline that centres the text vertically. For a height of 60, text size 30 and ascent
        // -28, y is 15 + 28 = 43.
        int y = (int) (((height - paint.getTextSize()) / 2.0f) - paint.ascent());
        // Only a word under the current touch counts as touched.
        touchedIndex = -1;
        for (int i = 0; i < count; i++) {
            String suggestion = this.suggestions.get(i);
            // Each word's slot is its measured text width plus 140 pixels. The text starts X_GAP *
            // 2 = 20 pixels into the slot.
            int wordWidth = ((int) paint.measureText(suggestion)) + 140;

            offsets[i] = x;
            widths[i] = wordWidth;

            paint.setColor(normalColor);
            if (touchX != -1) {
                // touchX is in view coordinates and offsets are in content coordinates, so the
                // scroll is added. A touch at 50 with scrollX 300 hits a word whose slot spans 300
                // to 420.
                int scrolledTouchX = touchX + scrollX;
                // A touch exactly on a word's right edge belongs to the next word, so slots never
                // both match.
                final boolean touchedSuggestion = scrolledTouchX >= x && scrolledTouchX < x + wordWidth && !scrolling;

                if (touchedSuggestion) {
                    if (canvas != null) {
                        // The canvas is shifted so the selector bounds can be given relative to
                        // the slot, then shifted back before the text is drawn.
                        canvas.translate(x, 0);
                        selector.setBounds(0, bounds.top, wordWidth, height);
                        selector.draw(canvas);
                        canvas.translate(-x, 0);
                    }
                    touchedIndex = i;
                }
            }
            if (canvas != null) {
                // The recommended word is index 1, or index 0 when firstIsRecommended is set. A
                // non-recommended index 0 keeps normalColor, and every other word uses otherColor.
                if ((i == 1 && !firstIsRecommended) || (i == 0 && firstIsRecommended)) {
                    paint.setFakeBoldText(true);
                    paint.setColor(recommendedColor);
                } else if (i != 0) {
                    paint.setColor(otherColor);
                }
                canvas.drawText(suggestion, x + X_GAP * 2, y, paint);
                paint.setColor(otherColor);
                // The divider sits half a pixel past the slot's right edge and is drawn in
                // otherColor.
                canvas.drawLine(x + wordWidth + 0.5f, bounds.top, x + wordWidth + 0.5f,
                        height + 1, paint);
                // The Paint is shared across words and across draws, so bold is turned off after
                // each word.
                paint.setFakeBoldText(false);
            }
            x += wordWidth;
        }
        contentWidth = x;

        // Step toward the scroll target by a fixed amount on each draw.
        if (scrollTarget != getScrollX()) {
            int currentScrollX = getScrollX();
            int scrollTarget = this.scrollTarget;
            if (scrollTarget > currentScrollX) {
                // With scrollX 0 and a target of 50, successive draws move to 20, then 40, then
                // clamp to 50 and request layout. Each step invalidates to schedule the next one.
                currentScrollX += (X_GAP * 2);
                if (currentScrollX >= scrollTarget) {
                    currentScrollX = scrollTarget;
                    requestLayout();
                }
            } else {
                currentScrollX -= (X_GAP * 2);
                if (currentScrollX <= scrollTarget) {
                    currentScrollX = scrollTarget;
                    requestLayout();
                }
            }
            scrollTo(currentScrollX, getScrollY());
            invalidate();
        }
    }

    public void clear() {
        // Resetting touchX and touchedIndex stops a stale highlight or pick from applying to the
        // new list.
        suggestions = EMPTY_SUGGESTIONS;
        touchX = -1;
        touchedIndex = -1;
        pressedIndex = -1;
        pressedOffset = -1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The canvas is checked because drawSuggestions also accepts null to run touch
        // calculations only.
        if (canvas != null) {
            super.onDraw(canvas);
        }
        drawSuggestions(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Gestures should cancel all taps so you don't accidentally type suggestions when swiping
        if (gestureDetector.onTouchEvent(me)) {

            return true;
        }
        int action = me.getAction();
        int x = (int) me.getX();
        int y = (int) me.getY();
        // touchX is stored for every event before the switch. The touchedIndex acted on below
        // comes from the last draw, not from this x.
        touchX = x;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up to or above the top edge picks the word under the finger.
                // touchedIndex is reset afterwards, so the word is picked once.
                if (y <= 0) {
                    if (touchedIndex >= 0) {
                        pickSuggestion(touchedIndex);
                        touchedIndex = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!scrolling) {
                    if (touchedIndex >= 0) {
                        pickSuggestion(touchedIndex);
                    }
                }
                touchedIndex = -1;
                touchX = -1;
                invalidate();
                // Relayout after lifting, together with the touch reset, clears the highlight.
                requestLayout();
                return true;
            default:
                // Other actions, such as cancel, return without redrawing and leave touchX set.
                return true;
        }

        invalidate();
        return true;
    }

    public final void pickSuggestion(int index) {
        // Unless the service is in fullscreen mode and has a completions array containing this
        // index, the index goes to commitComposingWord with pendingAction set to ADD_SPACE,
        // whether or not a word is being composed.
        if (!service.fullscreenMode || service.completions == null ||
                index < 0 || index >= service.completions.length) {

            if (service.composingWord.length() > 0) {
                System.out.println("index "+index);
                service.pendingAction ="ADD_SPACE";
                service.commitComposingWord(service.getCurrentInputConnection(), index);
            } else if (service.composingWord.length() == 0) {


                System.out.println("index "+index);
                service.pendingAction ="ADD_SPACE";
                service.commitComposingWord(service.getCurrentInputConnection(), index);

            }
            return;
        }

        // In fullscreen mode, the editor's own CompletionInfo at this index is committed, then the
        // strip is cleared and the shift state refreshed.
        CompletionInfo info = service.completions[index];
        System.out.println("ci ->->->> "+info);
        service.getCurrentInputConnection().commitCompletion(info);



        if (service.candidateView != null) {
            service.candidateView.clear();
        }
        service.updateShiftState(service.getCurrentInputEditorInfo());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 50 unless the parent gives an exact size or a smaller limit.
        int measuredWidth = resolveSize(50, widthMeasureSpec);

        Rect padding = new Rect();
        selector.getPadding(padding);
        // Height is one line of text plus verticalPadding and the selector's top and bottom
        // padding, kept within the parent's limits.
        final int desiredHeight = ((int) paint.getTextSize()) + verticalPadding
                + padding.top + padding.bottom;


        // Maximum possible width and desired height
        setMeasuredDimension(measuredWidth,
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    public List<String> getSuggestions() {
        return suggestions;
    }
}

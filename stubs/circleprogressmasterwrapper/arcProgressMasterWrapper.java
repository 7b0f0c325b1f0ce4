// Stand-in for circleprogressmasterwrapper.arcProgressMasterWrapper (a B4A progress library): a
// view drawing an arc for the progress out of a maximum, with the percentage in its text colour.
package circleprogressmasterwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class arcProgressMasterWrapper extends ViewWrapper<ProgressBar> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ArcView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void setMax(int max) {
		getObject().setMax(max);
		getObject().invalidate();
	}

	public void setProgress(int progress) {
		getObject().setProgress(progress);
		getObject().invalidate();
	}

	public void setTextColor(int color) {
		((ArcView) getObject()).text.setColor(color);
		getObject().invalidate();
	}

	/** A determinate ProgressBar that draws itself as an arc with the percentage inside. */
	private static class ArcView extends ProgressBar {
		final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		final RectF bounds = new RectF();

		ArcView(Context context) {
			super(context, null, android.R.attr.progressBarStyleHorizontal);
			setIndeterminate(false);
			arc.setStyle(Paint.Style.STROKE);
			arc.setStrokeCap(Paint.Cap.ROUND);
			text.setColor(Color.WHITE);
			text.setTextAlign(Paint.Align.CENTER);
		}

		@Override
		protected synchronized void onDraw(Canvas canvas) {
			float size = Math.min(getWidth(), getHeight());
			float stroke = size / 12;
			arc.setStrokeWidth(stroke);
			bounds.set(stroke, stroke, size - stroke, size - stroke);
			bounds.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
			float part = getMax() == 0 ? 0 : (float) getProgress() / getMax();
			arc.setColor(Color.argb(80, 255, 255, 255));
			canvas.drawArc(bounds, 135, 270, false, arc);
			arc.setColor(text.getColor());
			canvas.drawArc(bounds, 135, 270 * part, false, arc);
			text.setTextSize(size / 5);
			canvas.drawText(Math.round(part * 100) + "%", bounds.centerX(), bounds.centerY() - (text.descent() + text.ascent()) / 2, text);
		}
	}
}

// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one panel whose
// height is the scrolled height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	public void Initialize(BA ba, int innerHeight) {
		ScrollView scrollView = new ScrollView(ba.context);
		scrollView.addView(new InnerPanel(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(scrollView);
		panel.setObject((ViewGroup) scrollView.getChildAt(0));
		innerInitialize(ba, "", true);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	/** Takes the height of its layout params: a ScrollView leaves the height of its child open. */
	private static class InnerPanel extends BALayout {
		InnerPanel(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
		}
	}
}

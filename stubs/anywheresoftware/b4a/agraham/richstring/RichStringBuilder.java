// Stand-in for the RichString library (anywheresoftware.b4a.agraham.richstring): text styled
// between pairs of markers.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		/** Colours the text between each pair of markers; the markers are removed. */
		public void Color2(final int color, String marker) {
			style(marker, new Style() {
				public Object span() {
					return new ForegroundColorSpan(color);
				}
			});
		}

		/** Sets the font family ("serif", "monospace"...) between each pair of markers. */
		public void Typeface2(final String family, String marker) {
			style(marker, new Style() {
				public Object span() {
					return new TypefaceSpan(family.toLowerCase(BA.cul));
				}
			});
		}

		public void Underscore2(String marker) {
			style(marker, new Style() {
				public Object span() {
					return new UnderlineSpan();
				}
			});
		}

		private interface Style {
			Object span();
		}

		private void style(String marker, Style style) {
			SpannableStringBuilder text = getObject();
			int start = 0;
			while (true) {
				int open = text.toString().indexOf(marker, start);
				int close = open < 0 ? -1 : text.toString().indexOf(marker, open + marker.length());
				if (close < 0)
					return;
				text.delete(close, close + marker.length());
				text.delete(open, open + marker.length());
				int end = close - marker.length();
				text.setSpan(style.span(), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = end;
			}
		}
	}
}

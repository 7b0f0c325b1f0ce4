// Stand-in for wir.hitex.recycler.Hitex_LayoutView (a B4A RecyclerView library): a grid on a
// support RecyclerView whose items are panels filled by the module through
// `<event>_getitemcount`, `<event>_oncreateviewholder(panel, viewType)` and
// `<event>_onbindviewholder(panel, index)`; a tap on an item raises `<event>_itemclick(panel, position)`.
package wir.hitex.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LayoutView extends ViewWrapper<RecyclerView> {
	private BA ba;
	private String eventName;
	private int spanCount = 1;

	public Hitex_LayoutView Initializer(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return this;
	}

	public Hitex_LayoutView GridView(int spanCount) {
		this.spanCount = spanCount;
		return this;
	}

	/** Makes a new RecyclerView with the grid layout. */
	public void Build() {
		RecyclerView view = new RecyclerView(ba.context);
		view.setLayoutManager(new GridLayoutManager(ba.context, spanCount));
		setObject(view);
	}

	/** Attaches the adapter: the items are asked for from now on. */
	public void Show() {
		getObject().setAdapter(new Adapter());
	}

	public void notifyDataSetChanged() {
		getObject().getAdapter().notifyDataSetChanged();
	}

	private class Holder extends RecyclerView.ViewHolder {
		final PanelWrapper panel;

		Holder(ItemLayout item, PanelWrapper panel) {
			super(item);
			this.panel = panel;
		}
	}

	private class Adapter extends RecyclerView.Adapter<Holder> {
		@Override
		public int getItemCount() {
			Object count = ba.raiseEvent(Hitex_LayoutView.this, eventName + "_getitemcount");
			return count == null ? 0 : ((Number) count).intValue();
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			PanelWrapper panel = new PanelWrapper();
			panel.Initialize(ba, "");
			ItemLayout item = new ItemLayout(parent.getContext());
			item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			item.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			final Holder holder = new Holder(item, panel);
			item.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(Hitex_LayoutView.this, eventName + "_itemclick", holder.panel, holder.getAdapterPosition());
				}
			});
			ba.raiseEvent(Hitex_LayoutView.this, eventName + "_oncreateviewholder", panel, viewType);
			return holder;
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			ba.raiseEvent(Hitex_LayoutView.this, eventName + "_onbindviewholder", holder.panel, position);
		}
	}

	/** An item: a BALayout as tall as its children reach, so the module's panel keeps its BALayout place. */
	private static class ItemLayout extends BALayout {
		ItemLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int height = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				height = Math.max(height, ((BALayout.LayoutParams) child.getLayoutParams()).top + child.getMeasuredHeight());
			}
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}
}

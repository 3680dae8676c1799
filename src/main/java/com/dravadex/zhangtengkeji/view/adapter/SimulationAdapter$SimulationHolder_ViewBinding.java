/*
 * Binds the views of one simulation list row to the fields of a SimulationHolder and releases them
 * again. The constructor looks up each required view by id and type, and installs a debouncing
 * click listener on the row root that calls the holder's click(). unbind must run at most once: it
 * clears every field it set and removes the root listener.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.zhangtengkeji.R;

public class SimulationAdapter$SimulationHolder_ViewBinding implements Unbinder {
  private SimulationAdapter.SimulationHolder target;

  private View simulationItemRootView;

  @UiThread
  public SimulationAdapter$SimulationHolder_ViewBinding(final SimulationAdapter.SimulationHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.simulation_item_name, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.simulation_item_time, "field 'time'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.simulation_item_cost, "field 'cost'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.simulation_item_total, "field 'total'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.simulation_item_result, "field 'result'", TextView.class);
    target.continueButon = Utils.findRequiredViewAsType(source, R.id.simulation_item_continue, "field 'continueButon'", Button.class);
    // The description string names both the field and the click method, so it appears in the error
    // if the root id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.simulation_item_root, "field 'simulation_item_root' and method 'click'");
    target.simulation_item_root = view;
    // The root is also kept here because unbind nulls the holder's field first and still needs
    // this view to detach the listener.
    simulationItemRootView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationAdapter.SimulationHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.cost = null;
    target.total = null;
    target.result = null;
    target.continueButon = null;
    target.simulation_item_root = null;

    // The listener is removed so the anonymous listener no longer holds a reference to the holder
    // through target.
    simulationItemRootView.setOnClickListener(null);
    simulationItemRootView = null;
  }
}

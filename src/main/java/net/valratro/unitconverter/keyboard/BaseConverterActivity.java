/*
 * Base activity for converter screens. It sets up the action bar, reports each start and stop to
 * AppStartup, reapplies the keep-screen-on preference on resume, and lets Back close the custom
 * keyboard before leaving. It is also its own ActionMode callback for a contextual done mode:
 * beginDoneActionMode starts it, the save item calls the registered ActionDoneListener's onDone,
 * and ending the mode calls onDiscard. So a listener must be set before the mode starts.
 */
package net.valratro.unitconverter.keyboard;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.startup.AppStartup;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.util.WindowUtils;

public abstract class BaseConverterActivity extends FragmentActivity implements ActionMode.Callback {

	private ActionMode actionMode;
	private ActionDoneListener listener;

	@Override protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate and any setContentView.
		requestWindowFeature( Window.FEATURE_ACTION_BAR );
		super.onCreate( savedInstanceState );
	}

	protected void setupActionBar() {
		ActionBar titleBar = getActionBar();
		if (titleBar != null) {
			titleBar.setDisplayUseLogoEnabled( true );
			titleBar.setDisplayShowHomeEnabled( true );
		}
	}

	@Override protected void onStart() {
		super.onStart();
		AppStartup.getInstance( this).activityStart( this );
	}

	@Override protected void onResume() {
		super.onResume();
		// Runs on every resume, so a changed setting takes effect when the user comes back to the
		// screen.
		WindowUtils.setKeepScreenOn( this, AppPreferences.getInstance( this).isKeepScreenOn() );
	}

	@Override protected void onStop() {
		// Reported before super.onStop, mirroring onStart, which reports after super.onStart.
		AppStartup.getInstance( this).activityStop( this );
		super.onStop();
	}

	@Override public void onBackPressed() {
		// A visible custom keyboard is hidden on Back instead of closing the activity, the same
		// way CustomKeyboardHelper.hide does it.
		KeyboardView keyboard = (KeyboardView) findViewById( R.id.keyboardview );
		if (keyboard != null && keyboard.getVisibility() == View.VISIBLE) {
			keyboard.setVisibility( View.GONE );
			keyboard.setEnabled( false );
		} else {
			super.onBackPressed();
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void setActionBarIcon(int resId) {
		// ActionBar.setIcon exists from API 14; on older versions this does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ActionBar bar = getActionBar();
			if (bar != null) {
				bar.setIcon( resId );
			}
		}
	}

	public void setActionBarIcon(Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ActionBar bar = getActionBar();
			if (bar != null) {
				bar.setIcon( drawable );
			}
		}
	}


	public void beginDoneActionMode() {
		actionMode = startActionMode( this );
	}

	/**
	 * Needs an active mode: actionMode is null before beginDoneActionMode and again after
	 * onDestroyActionMode.
	 */
	public void finishActionMode() {
		actionMode.finish();
	}

	public void setDoneListener( ActionDoneListener listener) {
		this.listener = listener;
	}

	@Override public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		actionMode.getMenuInflater().inflate(R.menu.context_done, menu);
		return true;
	}

	@Override public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		// Returning false tells the framework the menu was not changed.
		return false;
	}

	/**
	 * Only the save item is handled. It calls onDone and then finishes the mode, which runs
	 * onDestroyActionMode, so a save is also followed by onDiscard. Other items return false.
	 */
	@Override public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
			case R.id.menu_action_save:
				listener.onDone();
				Toast.makeText( this, "Saved!", Toast.LENGTH_SHORT ).show();
				actionMode.finish();
				result = true;
				break;
		}
		return result;
	}

	/**
	 * Runs whenever the mode ends, whether by save, the mode's own close button or Back.
	 */
	@Override public void onDestroyActionMode(ActionMode actionMode) {
		listener.onDiscard();
		this.actionMode = null;
	}
}

/*
 * Wires a Toolbar's menu, title, navigation button and optional search action view to one
 * replaceable Callbacks object. The constructor inflates the menu and installs the title and
 * navigation listeners. enableSearch must come afterwards, with the id of a search item from that
 * menu. Each listener reads the callbacks field when its event fires, so setListener takes effect
 * at any time. queryOnTextChange decides whether each text change is also reported as a query.
 */
package com.dalsaren.root.view.utils;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.utils.UiUtils;

public class ToolbarHelper
{
  private final Toolbar toolbar;
  private boolean queryOnTextChange;
  /**
   * A no-op default, so events that arrive before setListener do nothing.
   */
  private Callbacks callbacks = new Callbacks() {};


  public ToolbarHelper(Toolbar toolbar, @MenuRes int menuRes)
  {
    this.toolbar = toolbar;
    toolbar.inflateMenu(menuRes);

    UiUtils.setToolbarTitleClickListener(toolbar, new BlockingOnClickListener()
    {
      @Override
      public void onClick2(View view)
      {
        callbacks.onTitleClick();
      }
    });

    toolbar.setNavigationOnClickListener(new BlockingOnClickListener()
    {
      @Override
      public void onClick2(View v)
      {
        callbacks.onNavigationItemClicked();
      }
    });
  }

  public void enableSearch(int searchItemId)
  {
    final MenuItem searchItem = toolbar.getMenu().findItem(searchItemId);
    // Assumes the item exists and its action view is an appcompat SearchView; otherwise this line
    // throws.
    final SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
    searchView.setSaveEnabled(true);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
    {
      @Override
      public boolean onQueryTextSubmit(String categoryName)
      {
        // Hides the keyboard and clears focus before reporting the query, and returning true tells
        // SearchView the submit was handled.
        UiUtils.hideKeyboard(searchView);
        searchView.clearFocus();
        callbacks.onSearchQuery(categoryName);
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText)
      {
        // When disabled, it returns false so SearchView applies its default handling to the text
        // change.
        if (queryOnTextChange)
        {
          callbacks.onSearchQuery(newText);
          return true;
        }
        return false;
      }
    });

    // Posted because the toolbar has no width until layout; it runs after layout so the search
    // field can span the whole toolbar.
    searchView.post(() -> searchView.setMaxWidth(toolbar.getWidth()));

    MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener()
    {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item)
      {
        callbacks.onSearchExpand();
        // Returning true lets the expand, and likewise the collapse, go ahead.
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item)
      {
        callbacks.onSearchCollapse();
        return true;
      }
    });
  }

  public void setNavigationIcon(@DrawableRes int navIconId)
  {
    toolbar.setNavigationIcon(navIconId);
  }

  public void setQueryOnTextChange(boolean queryOnTextChange)
  {
    this.queryOnTextChange = queryOnTextChange;
  }

  public void setListener(Callbacks callbacks)
  {
    this.callbacks = callbacks;
  }

  public MenuItem getMenuItem(@MenuRes int menuId) {
    return toolbar.getMenu().findItem(menuId);
  }

  /**
   * Every hook is an empty default, so a subclass overrides only the events it needs.
   */
  public static abstract class Callbacks
  {

    protected void onSearchQuery(String query) {}

    protected void onSearchExpand() {}

    protected void onSearchCollapse() {}

    protected void onTitleClick() {}

    public void onNavigationItemClicked() {}
  }
}

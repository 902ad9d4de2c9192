/*
 * Base list adapter that builds its rows from database ids. Subclasses supply the id search
 * (getListIdBySearchParameters) and the per-id item lookup (getCustomItemListOfTable). loadData
 * chains the two, drops failed lookups and can sort the items by one named field. The resulting
 * list backs getCount, getItem and getItemId, and SortList reorders it in place. Helper methods
 * fill TextViews in a row and attach click and slide-gesture listeners, keeping each
 * GestureDetector they create in listSlideGestureDetector.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.common.NameCustomItemListComparator;
import app.valridex.manhattanbeer.listener.DetailButtonClickListener;
import app.valridex.manhattanbeer.listener.GestureOnTouchListener;
import app.valridex.manhattanbeer.listener.SlideSimpleOnGestureListener;

import java.util.ArrayList;
import java.util.Collections;

public abstract class CustomAdapter extends BaseAdapter {
	// this is the array list that will serve us to populate the list
	protected ArrayList<CustomItemList> list = new ArrayList<CustomItemList>();
	// you must have the context to interact with other elements of the system,
	// for example: to inflate he layout
	Context context;
	/**
	 * Sort direction given at construction. SortList does not change it, so
	 * initalizeListCustomItemList reloads in this original direction.
	 */
	boolean isAsc;
	
	/**
	 * Defaults to true. Only the five-argument constructor sets it, and it does so before loadData
	 * runs, so the choice applies to the first load.
	 */
	boolean isToSort = true;
	protected ArrayList<GestureDetector> listSlideGestureDetector = new ArrayList<GestureDetector>();
	/**
	 * Field name given to NameCustomItemListComparator, which reads each item's value for it with
	 * getConteudoContainerItem.
	 */
	String nameOfItemListToOrder;
	/**
	 * Loading inside the constructor means the subclass's overrides of the abstract hooks run
	 * before the subclass constructor body, so they see the subclass's fields at default values.
	 * The pLoadList constructors let a subclass pass false and call initalizeListCustomItemList
	 * later.
	 */
	protected CustomAdapter(Context context, boolean pIsAsc,
			String pNameOfItemListToOrder) {
		this.context = context;
		isAsc = pIsAsc;
		nameOfItemListToOrder = pNameOfItemListToOrder;
		list = loadData(pIsAsc);
	}

	protected CustomAdapter(Context context, boolean pIsAsc, boolean pLoadList, String pNameOfItemListToOrder) {
		this.context = context;
		isAsc = pIsAsc;
		nameOfItemListToOrder = pNameOfItemListToOrder;	
		if (pLoadList) {
			list = loadData(pIsAsc);
		}
	}


	protected CustomAdapter(Context context, boolean pIsAsc, boolean pLoadList, boolean pIsToSort, String pNameOfItemListToOrder) {
		this.context = context;
		isAsc = pIsAsc;
		isToSort = pIsToSort;
		nameOfItemListToOrder = pNameOfItemListToOrder;	
		if (pLoadList) {
			list = loadData(pIsAsc);
		}
	}
	

	public long getSize() {
		// list may be null because loadData returns null on failure; this method and getCount both
		// report 0 in that case.
		return (list == null ? 0 : list.size());
	}

	public boolean isAsc() {
		return isAsc;
	}

	public Context getContext() {
		return context;
	}

	protected void CreateTextView(int pRLayoutId, String pText, View pView) {
		CreateTextView(pRLayoutId, pText, pView, false);
	}

	
	protected void CreateLinearLayout(int pRLayoutId, View pView,
			View.OnTouchListener pOnTouchListener) {
		LinearLayout vLinearLayout = (LinearLayout) pView
				.findViewById(pRLayoutId);
		vLinearLayout.setClickable(true);
		vLinearLayout.setFocusable(true);


		vLinearLayout.setOnTouchListener(pOnTouchListener);
	}
	
	protected void CreateLinearLayout(int pRLayoutId, View pView,
			View.OnClickListener pOnClickListener) {
		LinearLayout vLinearLayout = (LinearLayout) pView
				.findViewById(pRLayoutId);
		vLinearLayout.setClickable(true);
		vLinearLayout.setFocusable(true);


		vLinearLayout.setOnClickListener(pOnClickListener);
	}

	/**
	 * Returns null when pText or pView is null or the id is not found, leaving the view untouched.
	 * With pAppend the new text follows the current text: "Rua " followed by "A" gives "Rua A".
	 */
	protected TextView CreateTextView(int pRLayoutId, String pText, View pView,
			boolean pAppend) {

		TextView vTextView = null;
		if (pText != null) {
			if (pView != null) {
				vTextView = (TextView) pView.findViewById(pRLayoutId);
				if (vTextView == null)
					return null;
				else {
					if (pAppend) {
						vTextView.setText(new StringBuilder(vTextView.getText()
								+ pText));

					} else {
						vTextView.setText(pText);
					}
				}
			}
		}
		return vTextView;
	}
	
	protected void CreateTextView(int pRLayoutId, String pText, View pView,
			boolean pAppend, int pColor) {


		if (pText != null) {
			if (pView != null) {
				TextView vTextView = (TextView) pView.findViewById(pRLayoutId);
				if (vTextView != null) {
					
					if (pAppend) {
						vTextView.setText(new StringBuilder(vTextView.getText()
								+ pText));

					} else {
						vTextView.setText(pText);
					}
					// The color is applied only when the text was set, under the same null checks.
					vTextView.setTextColor(pColor);
				}
			}
		}
	}

	protected void CreateDetailButton(Activity pActivity, View pView,
			int pRLayoutId, String pIdCustomItemList, short p_searchMode) {
		
		Button vButton = (Button) pView
				.findViewById(pRLayoutId);
		vButton.setClickable(true);
		vButton.setFocusable(true);
		
		// The detail click listener goes on the layout with id linearLayoutfuncionariodetails1
		// inside pView, not on the button found above. pView must contain both ids, because
		// neither lookup is null-checked.
		CreateLinearLayout(R.id.linearLayoutfuncionariodetails1, pView,
				new DetailButtonClickListener(pActivity, pIdCustomItemList,
						p_searchMode));
	
		SlideSimpleOnGestureListener vSlideListener = new SlideSimpleOnGestureListener(pActivity, pView, pIdCustomItemList, p_searchMode );
		GestureDetector vGestor = new GestureDetector( context, vSlideListener);
		GestureOnTouchListener vListener = new GestureOnTouchListener(
				vGestor);
		// Each call adds one detector to listSlideGestureDetector and replaces pView's touch
		// listener with one driven by that detector.
		listSlideGestureDetector.add(vGestor);
		pView.setOnTouchListener(vListener);
	}

	protected void CreateDetailButton(Activity pActivity,
			String pIdCustomItemList, View pView, short p_searchMode) {
		CreateDetailButton(pActivity, pView, R.id.custom_button_detail,
				pIdCustomItemList, p_searchMode);
	}

	public abstract View getView(int pPosition, View pConvertView,
			ViewGroup pParent);

	@Override
	public int getCount() {
		return (list == null ? 0 : list.size());
	}

	public CustomItemList getItem(int pPosition) {
		return list.get(pPosition);
	}

	
	public void initalizeListCustomItemList() {
		list = loadData(this.isAsc);		
	}

	public ArrayList<CustomItemList> loadData(boolean p_isAsc) {

		try {

			ArrayList<CustomItemList> v_ListFuncionarioItemList;
			
			// Runs in order: ids from the subclass search, then one item per id, then an optional
			// sort. Any exception thrown here is logged and turned into a null return.
			ArrayList<Integer> vListId = getListIdBySearchParameters(p_isAsc);
			v_ListFuncionarioItemList = getListCustomItemList(vListId);
		
			if(isToSort)
				Collections.sort(v_ListFuncionarioItemList,
						new NameCustomItemListComparator(p_isAsc, nameOfItemListToOrder));

			return v_ListFuncionarioItemList;
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e("SearchActivityError", String.valueOf(ex.getMessage()));
			return null;
		}

	}

	public ArrayList<CustomItemList> getListCustomItemList(
			ArrayList<Integer> pArrayListInteger) throws Exception {
		ArrayList<CustomItemList> vArrayFuncionarioItemList = new ArrayList<CustomItemList>();

		// Items keep the order of the ids. An id whose lookup returns null or throws is skipped,
		// so three ids with one failure yield two items.
		for (int vId : pArrayListInteger) {
			try {

				CustomItemList v_item = getCustomItemListOfTable(vId);

				if (v_item != null)
					vArrayFuncionarioItemList.add(v_item);
			} catch (Exception ex) {
				if (ex != null) {
					Log.e("SearchActivityError", "Error ");
				}
			}
		}
		return vArrayFuncionarioItemList;
	}

	public abstract CustomItemList getCustomItemListOfTable(
			Integer pId);

	protected abstract ArrayList<Integer> getListIdBySearchParameters(
			boolean pIsAsc);


	@Override
	public long getItemId(int pPosition) {

		// Stays -1 when the item's id text is null or not a number: "42" gives 42, but "abc" gives
		// -1.
		long v_id = -1;
		CustomItemList vCustom = list.get(pPosition);
		String v_textId = vCustom.getId();
		if (v_textId != null)
			try {
				v_id = Long.parseLong(v_textId);
			} catch (Exception ex) {

			}
		return v_id;
	}
	
	
	public void SortList(boolean pAsc)
	{		
	
		// Reorders the current items without reloading them, then notifies the views bound to this
		// adapter.
		Collections.sort(this.list,
				new NameCustomItemListComparator(pAsc, nameOfItemListToOrder));
		notifyDataSetChanged();
		
	}
}

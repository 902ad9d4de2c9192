/*
 * Fills an Android list from database rows. A subclass supplies the matching ids through
 * getListIdBySearchParameters. loadData turns each id into a CustomItemList through
 * getListCustomItemList and the subclass's getCustomItemListOfTable, then sorts the result in
 * memory by the attribute named at construction. The items live in the shared list field:
 * getCount, getItem, getItemId and the Sort methods read and reorder it, and the subclass's
 * getView draws it. A constructor can skip loading, so a subclass can first set the fields its
 * query reads and then call initalizeListCustomItemList.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.common.NameCustomItemListComparator;
import app.valridex.manhattanbeer.common.NumeroStringCustomItemListComparator;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;

import java.util.ArrayList;
import java.util.Collections;

public abstract class DatabaseCustomAdapter  extends BaseAdapter
{
	protected Activity __activity;
	/**
	 * Holds the displayed items. It becomes null when loading fails; getCount treats that as an
	 * empty list, while getItem and getItemId do not.
	 */
	protected ArrayList<CustomItemList> list ;
	protected ArrayList<GestureDetector> listSlideGestureDetector;
	boolean __isEditPermitido = false;
	boolean __isRemovePermitido = false;
	String nomeTabela;
	/**
	 * The key handed to NameCustomItemListComparator; loadData and SortList order items by this
	 * attribute.
	 */
	String nomeAtributoItemListOrdenacao;
	boolean isAsc;
	
	protected DatabaseCustomAdapter(Activity pActivity, boolean pIsAsc, String nomeTabela, String pNomeAtributoItemListOrdenacao)
	{
		list  = new ArrayList<CustomItemList>();
		listSlideGestureDetector  = new ArrayList<GestureDetector>();
		__activity=  pActivity;					
		isAsc = pIsAsc;
		this.nomeTabela = nomeTabela;
		this.nomeAtributoItemListOrdenacao = pNomeAtributoItemListOrdenacao;
		initializePermissao();
		list = loadData( pIsAsc);
		
	}
	/**
	 * Same as the first constructor, but loadData runs only when loadCustomItemList is true.
	 */
	protected DatabaseCustomAdapter(Activity pActivit, boolean pIsAsc, String nomeTabela, String pNomeAtributoOrdenacao, boolean loadCustomItemList)
	{
		list  = new ArrayList<CustomItemList>();
		listSlideGestureDetector  = new ArrayList<GestureDetector>();
		__activity=  pActivit;	
		isAsc = pIsAsc;
		this.nomeTabela = nomeTabela;
		this.nomeAtributoItemListOrdenacao = pNomeAtributoOrdenacao;
		initializePermissao();
		if(loadCustomItemList)
			list = loadData( pIsAsc);
	}
	

	/**
	 * Takes the same values as the previous constructor with the last two parameters swapped.
	 * EntidadeAdapter uses this one and passes false, so its own fields are set before any query
	 * runs.
	 */
	protected DatabaseCustomAdapter(Activity pActivity, boolean pIsAsc, String nomeTabela, boolean loadCustomItemList, String pNomeAtributoItemListOrdenacao)
	{
		list  = new ArrayList<CustomItemList>();
		listSlideGestureDetector  = new ArrayList<GestureDetector>();
		__activity=  pActivity;					
		isAsc = pIsAsc;
		this.nomeTabela = nomeTabela;
		this.nomeAtributoItemListOrdenacao = pNomeAtributoItemListOrdenacao;
		initializePermissao();
		if(loadCustomItemList)
			list = loadData( pIsAsc);
		
	}
	
	public ArrayList<CustomItemList> getList() {
		return list;
	}
	private void initializePermissao()
	{
		DatabaseGuide db = new DatabaseGuide(__activity);
			
		db.close();
		
	}
	public boolean isEditPermitido()
	{
		return 	__isEditPermitido;
	}
	public boolean isRemovePermitido()
	{
		return 	__isRemovePermitido;
	}
	
	/**
	 * Reloads with the stored direction and replaces the list object. A reference obtained earlier
	 * from getList keeps the old items.
	 */
	protected void initalizeListCustomItemList()
	{
	
		list = loadData( isAsc );
		
		
	}
	

	
	
	public String getNomeTabela() {
		return nomeTabela;
	}
	public boolean isAsc() {
		return isAsc;
	}
	protected TextView CreateTextView(int pRLayoutId, String pText, View pView)
	{
		 
		
		return CreateTextView( pRLayoutId,   pText,  pView, false);
	}
	public void CreateLinearLayout( LinearLayout pLinearLayout,View.OnClickListener pOnClickListener)
	{	
		
	
		pLinearLayout.setClickable( true );
		pLinearLayout.setFocusable(true);
		if(pOnClickListener != null)
			pLinearLayout.setOnClickListener(pOnClickListener);			
	}
	 protected void setVisibilityHidden(int pRLayoutId, View pView)
	 {
		 TextView vTextView = (TextView)pView.findViewById(pRLayoutId);
		 vTextView.setVisibility(View.INVISIBLE);
	}
	/**
	 * When pText is null or empty, the view is made INVISIBLE (it keeps its space) and its text is
	 * left alone. Otherwise the text is set, or appended to the text already in the layout when
	 * pAppend is true; for example, an existing "" plus "2.5" gives "2.5".
	 */
	protected  TextView CreateTextView(int pRLayoutId, String pText, View pView, Boolean pAppend)
	{
		
		TextView vTextView = (TextView)pView.findViewById(pRLayoutId);	
		if(pText== null || pText.length() == 0  )
		{
			
			
			setVisibilityHidden(pRLayoutId, pView);
			
		}else
		{
			if(pAppend)
				vTextView.setText(new StringBuilder(vTextView.getText() +pText));			
			else
				vTextView.setText(pText);
		}
		return vTextView;
		
	}
	
		
	
	 
	   /**
	     * Though now this is a fully custom adapter, we must still implement these methods 
	     * so that we can communicate with the ListView that it should use this adapter 
	     * to connect data with the listitems on the screen.  A BaseAdapter implements and 
	     * handles a bunch of them for us, but since we're extending the BaseAdapter 
	     * directly now, we need to implement them ourselves.
	     */
	     

	    @Override
	    public int getCount() {
	        return list == null? 0 :list.size();
	    }
	    
	    @Override
	    public CustomItemList getItem(int pPosition) {
	        return list.get(pPosition);
	    }

	   /**
	    * Any failure ends in a null result. If the id query returns null, getListCustomItemList
	    * fails iterating it and returns null. Collections.sort then throws on the null list, and
	    * the catch sets null, which getCount reports as 0 items.
	    */
	   public  ArrayList<CustomItemList> loadData(boolean p_isAsc)
	   {
		   ArrayList<CustomItemList> listCustomItemList= null ;
		 
		    try
		    {
		    	 ArrayList<Long> vListId = getListIdBySearchParameters( p_isAsc);
		    			 		    			
		    	listCustomItemList = getListCustomItemList(vListId) ;
		 
		   
		    	 // The SQL order is not relied on: items are sorted again here by the configured
		    	 // attribute in the requested direction.
		    	 Collections.sort(listCustomItemList, new NameCustomItemListComparator(p_isAsc, nomeAtributoItemListOrdenacao));
		    		   
		    }  catch(Exception ex)
			 {
				 ex.printStackTrace();
				 listCustomItemList = null;
			 }	
		  
		 
	   return listCustomItemList;
	   }

	    public ArrayList<CustomItemList> getListCustomItemList(ArrayList<Long> pArrayListLong) throws Exception
		{
			ArrayList<CustomItemList> vArrayFuncionarioItemList = new ArrayList<CustomItemList>();
			Long idBanco;
			CustomItemList v_item;
			
			
			DatabaseGuide vDataBaseUnimed = new DatabaseGuide(__activity);
		
			// One Table instance serves every id, so clearData after each row keeps one row's
			// values from carrying into the next.
			Table vObjTable = vDataBaseUnimed.factoryTable(nomeTabela);
			try
			{
				// percorre o vetor dos id's buscando as tabelas no banco de dados.
				for (Long long1 : pArrayListLong)
				{
					idBanco = long1;
					vObjTable.setAttrStrValue("id", idBanco.toString());	
					
					vObjTable.select();
					v_item = getCustomItemListOfTable(vObjTable);
					// Rows for which the subclass returns null (for example, with no id) are
					// skipped, so the result can be shorter than the id list.
					if(v_item != null)
					vArrayFuncionarioItemList.add( v_item);
					vObjTable.clearData();
					
				
				}
				
				
				
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
				
				// A failure discards the rows built so far; the finally block still closes the
				// database.
				return null;
			}finally
			{
				if( vDataBaseUnimed != null)
					vDataBaseUnimed.close();
			}
			
			return vArrayFuncionarioItemList;
		}  

		
		  /**
		     * Returns the item's id parsed as a long, or -1 if it has none or it is not numeric
		     */
	    @Override
	    public long getItemId(int pPosition) {
	    	long l = -1 ;
	    	 CustomItemList vCustom = list.get(pPosition);
	    	 String v_id =  vCustom.getId();
	    	 if(v_id != null)
	    	 {
	    		 try
		    	 {
		    		 l =Long.parseLong(v_id);
		    	 }catch(Exception ex)
		    	 {
		    		 
		    	 }
	    	 }
	        return l;
	    }
	    
	    
	    
	    /**
	     * Reorders the current list in place by the construction-time attribute. The direction
	     * given here may differ from the stored isAsc.
	     */
	    public void SortList(boolean pAsc){
            Collections.sort(list, new NameCustomItemListComparator(pAsc, nomeAtributoItemListOrdenacao));
	    }
	    /**
	     * Orders by each item's "distancia" value through the numeric-string comparator; list must
	     * not be null.
	     */
	    public void SortListNearMe(boolean pAsc){
            Collections.sort(list, new NumeroStringCustomItemListComparator(pAsc,  "distancia"));
	    }	
		protected abstract ArrayList<Long> getListIdBySearchParameters(boolean pIsAsc);
	    public abstract CustomItemList getCustomItemListOfTable(Table pTable);
		public abstract View getView(int pPosition, View pView, ViewGroup pParent);
}

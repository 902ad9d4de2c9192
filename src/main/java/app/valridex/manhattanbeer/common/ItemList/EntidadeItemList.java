/*
 * Holds one entity row for a list as five named string fields: its name, its entity type id and
 * name, its distance from the user and a favourite flag, each read back under the key constants
 * declared here.
 */
package app.valridex.manhattanbeer.common.ItemList;

public class EntidadeItemList extends CustomItemList {
	public static final String NOME = "nome";
	public static final String ID_TIPO_ENTIDADE = "id_tipo_entidade";
	public static final String NOME_TIPO_ENTIDADE = "nome_tipo_entidade";
	
	public static final String DISTANCIA_MEU_PONTO_E_PONTO_ORIGEM = "distancia";
	public static final String IS_FAVORITO = "is_favorito";
	
	/**
	 * Every value, the distance and favourite flag included, is stored as text under its own key.
	 */
	public EntidadeItemList(String pId, String pNome,
			String pIdTipoEntidade, String pNomeTipoEntidade, String pDistanciaAteUsuario, String pIsFavorito) {
		super(pId, new ContainerItem[]{
			new ContainerItem(NOME, pNome),
			new ContainerItem(ID_TIPO_ENTIDADE, pIdTipoEntidade),
			new ContainerItem(NOME_TIPO_ENTIDADE, pNomeTipoEntidade),
			new ContainerItem(DISTANCIA_MEU_PONTO_E_PONTO_ORIGEM, pDistanciaAteUsuario),
			new ContainerItem(IS_FAVORITO, pIsFavorito)
		});
	}
	
	

}

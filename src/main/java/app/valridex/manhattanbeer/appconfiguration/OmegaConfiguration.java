/*
 * Central store of app-wide constants: numeric codes for dialogs, search and form modes, activity
 * requests, results and screen states; string keys for passing field values and saved settings;
 * server endpoint addresses built on one base address; text delimiters; and pairs of initial delay
 * and repeat interval for periodic work. Almost every member is a public static final compile-time
 * constant, which the Java compiler copies into each class that reads it, so changing a value
 * means rebuilding those readers too. A few fields are public static but not final (the program
 * type, the endpoint strings, the retry count), so they form shared mutable state that any caller
 * can reassign and every later reader sees. The only behaviour is isTablet, which estimates the
 * physical screen diagonal from display metrics.
 */
package app.valridex.manhattanbeer.appconfiguration;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import app.valridex.manhattanbeer.common.container.programa.ContainerPrograma;

/**
 * Holds no instance state: every member is static and is reached through the class name, so
 * nothing here depends on which object a caller holds.
 */
public class OmegaConfiguration {
	/**
	 * Log tag text. It is private, so only code inside this class could use it.
	 */
	private static final String TAG = "OmegaConfiguration";
	/**
	 * Not final and not a compile-time constant, so its value is read at run time. Any assignment
	 * switches the program type for every later reader in the same process.
	 */
	public static ContainerPrograma.TYPE_PROGRAM PROGRAM = ContainerPrograma.TYPE_PROGRAM.OMEGA_BEER_GUIDE;

	/* CONFIGURACAO DO SISTEMA*/
	public static final short TIPO_LOCAL_CLINICAS = 1;
	/**
	 * Location-type codes are shorts, 1 and 2, so callers comparing them against int values rely
	 * on widening; both fit easily in the short range.
	 */
	public static final short TIPO_LOCAL_HOSPITAIS = 2;
	
	public static final String BASE_DIRECTORY_PATH = "";
	
	/**
	 * This is the four-letter text, not the null reference. A string field holding it must be
	 * compared with equals, and a real null reference never equals it, so both cases need separate
	 * checks.
	 */
	public static final String NULL = "null";
	
	/**
	 * Gender codes are kept as strings, not numbers. A value read back as text matches only
	 * through equals, and "1" and the int 1 are not interchangeable in a comparison.
	 */
	public static final String MASCULIN_CODE_IN_DB = "1";
	public static final String FEMININ_CODE_IN_DB = "2";
	
	/**
	 * Another database code kept as text; like the gender codes it must be matched with equals
	 * against the stored string.
	 */
	public static final String COD_TIPO_PRESTADOR_MEDIC = "6";

	public static final String SEARCH_LOG_CATEGORY = "SearchActivityError";
	/**
	 * The dialog ids in this group are all negative: -1, then -4 through -8. Negative values keep
	 * them apart from the positive request, result and state codes declared further down.
	 */
	public static final int SEARCH_NO_RESULTS_DIALOG = -1;
	public static final int FORM_ERROR_DIALOG_INFORMACAO_DIALOG = -4;
	public static final int FORM_ERROR_DIALOG_INFORMACAO_DIALOG_ENDERECO = -5;
	public static final int FORM_ERROR_DIALOG_TELEFONE_OFFLINE = -6;
	public static final int FORM_ERROR_DIALOG_SERVER_OFFLINE = -7;
	/**
	 * The form-error dialog ids run consecutively from -4 to -8, so a new one appended at the end
	 * would continue the descending run.
	 */
	public static final int FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR = -8;
	
	
	/**
	 * Negative like the other dialog ids; -3 sits between the no-results dialog at -1 and the
	 * form-error dialogs starting at -4.
	 */
	public static final int ON_LOAD_DIALOG = -3;
	
	
	/**
	 * Search modes are short codes and do not form a contiguous range: the values used are 1, 3, 4
	 * to 7, 10 to 13 and 17 to 21. Code that validates a mode cannot assume simple lower and upper
	 * bounds.
	 */
	public static final short SEARCH_MODE_EMPRESA = 1;
	public static final short SEARCH_MODE_ENTIDADE = 3;
	public static final short SEARCH_MODE_CIDADE = 11;
	public static final short SEARCH_MODE_ESTADO = 10;
	public static final short SEARCH_MODE_BAIRRO = 12;
	public static final short SEARCH_MODE_PAIS = 13;
	
	/**
	 * Value 7 sits in the low group with the vehicle modes, while CORPORACAO takes 17 in the high
	 * group.
	 */
	public static final short SEARCH_MODE_USUARIO = 7;
	public static final short SEARCH_MODE_CORPORACAO= 17;
	
	public static final short SEARCH_MODE_PROFISSAO = 18;
	public static final short SEARCH_MODE_TIPO_DOCUMENTO = 19;
	public static final short SEARCH_MODE_TIPO_EMPRESA = 20;
	
	/**
	 * The hexadecimal literal 0x04 is simply 4; the two vehicle-user modes below are 5 and 6, so
	 * these three are consecutive.
	 */
	public static final short SEARCH_MODE_VEICULO = 0x04;
	
	public static final short SEARCH_MODE_VEICULO_USUARIO = 0x05;
	/**
	 * 0x06 is 6, one above the vehicle-user mode, so the active variant is the next code in the
	 * run.
	 */
	public static final short SEARCH_MODE_VEICULO_USUARIO_ATIVO = 0x06;
	
	/**
	 * Value 21 continues directly after TIPO_EMPRESA at 20.
	 */
	public static final short SEARCH_MODE_MODELO = 21;
	
	/**
	 * Six consecutive request codes, 306 through 311, one per phone-keypad variant.
	 */
	public static final int ACTIVITY_FORM_TECLADO_TELEFONE = 306;
	public static final int ACTIVITY_FORM_TECLADO_CELULAR = 307;
	public static final int ACTIVITY_FORM_TECLADO_CELULAR_SMS = 308;
	public static final int ACTIVITY_FORM_TECLADO_TELEFONE_1 = 309;
	public static final int ACTIVITY_FORM_TECLADO_TELEFONE_2= 310;
	public static final int ACTIVITY_FORM_TECLADO_FAX = 311;
	
	/**
	 * A short mode value, 4, kept next to the field keys rather than with the other search modes.
	 */
	public static final short SEARCH_MODE_MAP_ENTIDADE = 4;
	/**
	 * The field keys are plain strings. Any code storing or reading a value must use the exact
	 * same text, so renaming the Java constant is harmless but editing the string value changes
	 * the key and disconnects it from data stored earlier under the old text.
	 */
	public static final String SEARCH_FIELD_ID = "SEARCH_FIELD_ID";
	public static final String SEARCH_FIELD_MESSAGE = "SEARCH_FIELD_MESSAGE";
	public static final String SEARCH_FIELD_NOME = "SEARCH_FIELD_NOME";
	public static final String SEARCH_FIELD_RG = "SEARCH_FIELD_BAIRRO";
	public static final String SEARCH_FIELD_CPF = "SEARCH_FIELD_CIDADE";
	public static final String SEARCH_FIELD_ENTIDADE = "SEARCH_FIELD_ENTIDADE";
	public static final String SEARCH_FIELD_LAYOUT = "SEARCH_FIELD_LAYOUT";
	
	public static final String SEARCH_FIELD_SEXO_FUNCIONARIO = "SEARCH_FIELD_SEXO_FUNCIONARIO";
	/**
	 * Number, email and phone keys follow the same pattern: the string value is the constant's own
	 * name.
	 */
	public static final String SEARCH_FIELD_NUMERO = "SEARCH_FIELD_NUMERO";
	public static final String SEARCH_FIELD_EMAIL = "SEARCH_FIELD_EMAIL";
	public static final String SEARCH_FIELD_TELEFONE = "SEARCH_FIELD_TELEFONE";
	public static final String SEARCH_FIELD_TECLADO_TELEFONE_ORIGEM_CHAMADO = "SEARCH_FIELD_TECLADO_TELEFONE_ORIGEM_CHAMADO";

	public static final String SEARCH_FIELD_CELULAR = "SEARCH_FIELD_CELULAR";
	public static final String SEARCH_FIELD_ID_PROFISSAO = "SEARCH_FIELD_PROFISSAO";
	/**
	 * Origin, destination and provider address keys; each is a separate entry, so reading one
	 * never yields another.
	 */
	public static final String SEARCH_FIELD_ORIGEM_ENDERECO = "SEARCH_FIELD_ORIGEM_ENDERECO";
	public static final String SEARCH_FIELD_DESTINO_ENDERECO = "SEARCH_FIELD_DESTINO_ENDERECO";
	public static final String SEARCH_FIELD_PRESTADOR_ENDERECO = "SEARCH_FIELD_PRESTADOR_ENDERECO";
	public static final String SEARCH_FIELD_IS_MINHA_PROFISSAO = "SEARCH_FIELD_IS_MINHA_PROFISSAO";
	public static final String SEARCH_FIELD_IS_MINHA_CORPORACAO = "SEARCH_FIELD_IS_MINHA_CORPORACAO";
	public static final String SEARCH_FIELD_TAG_FILTRO = "SEARCH_FIELD_TAG_FILTRO";
	public static final String SEARCH_FIELD_TAG_CADASTRO= "SEARCH_FIELD_TAG_CADASTRO";
	
	/**
	 * Keys for display date and user.
	 */
	public static final String SEARCH_FIELD_DATA_EXIBIR = "SEARCH_FIELD_DATA_EXIBIR";
	public static final String SEARCH_FIELD_USUARIO = "SEARCH_FIELD_USUARIO";
	
	/**
	 * Address keys for destination, origin and layout, alongside a search-origin key whose text
	 * lacks the FIELD part.
	 */
	public static final String SEARCH_FIELD_ENDERECO_DESTINO = "SEARCH_FIELD_ENDERECO_DESTINO";
	public static final String SEARCH_FIELD_ENDERECO_ORIGEM= "SEARCH_FIELD_ENDERECO_ORIGEM";
	public static final String SEARCH_FIELD_ENDERECO_LAYOUT= "SEARCH_FIELD_ENDERECO_LAYOUT";
	public static final String SEARCH_ENDERECO_ORIGEM = "SEARCH_ENDERECO_ORIGEM";
	
	/**
	 * Id keys for the location hierarchy PAIS, ESTADO, CIDADE and BAIRRO; each key has a matching
	 * NOME key further down with the same suffix.
	 */
	public static final String SEARCH_FIELD_ID_PAIS = "SEARCH_FIELD_ID_PAIS";
	public static final String SEARCH_FIELD_ID_ESTADO = "SEARCH_FIELD_ID_ESTADO";
	public static final String SEARCH_FIELD_ID_CIDADE = "SEARCH_FIELD_ID_CIDADE";
	public static final String SEARCH_FIELD_ID_BAIRRO = "SEARCH_FIELD_ID_BAIRRO";
	
	/**
	 * Company id key; a company name key, SEARCH_FIELD_NOME_EMPRESA, is declared separately below.
	 */
	public static final String SEARCH_FIELD_ID_EMPRESA = "SEARCH_FIELD_ID_EMPRESA";
	
	public static final String SEARCH_FIELD_COMPLEMENTO = "SEARCH_FIELD_COMPLEMENTO";
	
	/**
	 * Id keys for entity type and person; their NOME counterparts appear in the ENTIDADE block
	 * below.
	 */
	public static final String SEARCH_FIELD_ID_TIPO_ENTIDADE = "SEARCH_FIELD_ID_TIPO_ENTIDADE";
	public static final String SEARCH_FIELD_ID_PESSOA = "SEARCH_FIELD_ID_PESSOA";
	
	/* ENTIDADE */
	
	public static final String SEARCH_FIELD_NOME_TIPO_ENTIDADE = "SEARCH_FIELD_NOME_TIPO_ENTIDADE";
	/**
	 * Person name key, pairing with SEARCH_FIELD_ID_PESSOA above.
	 */
	public static final String SEARCH_FIELD_NOME_PESSOA = "SEARCH_FIELD_NOME_PESSOA";
	
	/* TIPO DOCUMENTO */
	public static final String SEARCH_FIELD_NOME_TIPO_DOCUMENTO= "SEARCH_FIELD_NOME_TIPO_DOCUMENTO";
	
	/* TIPO EMPRESA */
	public static final String SEARCH_FIELD_NOME_TIPO_EMPRESA= "SEARCH_FIELD_NOME_TIPO_EMPRESA";
	
	/* PROFISSAO */
	
	public static final String SEARCH_FIELD_NOME_PROFISSAO = "SEARCH_FIELD_NOME_PROFISSAO";
	/**
	 * Company name key, declared in the PROFISSAO block but pairing with SEARCH_FIELD_ID_EMPRESA.
	 */
	public static final String SEARCH_FIELD_NOME_EMPRESA = "SEARCH_FIELD_NOME_EMPRESA";
	
	/* CORPORACAO */
	
	public static final String SEARCH_FIELD_NOME_CORPORACAO= "SEARCH_FIELD_NOME_CORPORACAO";
	/**
	 * Task name and description keys.
	 */
	public static final String SEARCH_FIELD_NOME_TAREFA= "SEARCH_FIELD_NOME_TAREFA";
	public static final String SEARCH_FIELD_DESCRICAO= "SEARCH_FIELD_DESCRICAO";
	
	/**
	 * User name, admin flag and permission category keys.
	 */
	public static final String SEARCH_FIELD_NOME_USUARIO= "SEARCH_FIELD_NOME_USUARIO";
	public static final String SEARCH_FIELD_IS_ADM= "SEARCH_FIELD_IS_ADM";
	public static final String SEARCH_FIELD_CATEGORIA_PERMISSAO = "SEARCH_FIELD_CATEGORIA_PERMISSAO";
	
	/* VEICULO */
	
	public static final String SEARCH_FIELD_VEICULO = "SEARCH_FIELD_VEICULO";
	/**
	 * Vehicle detail keys: plate, model year, route display flag and employee name.
	 */
	public static final String SEARCH_FIELD_PLACA = "SEARCH_FIELD_PLACA";
	public static final String SEARCH_FIELD_ANO_MODELO = "SEARCH_FIELD_ANO_MODELO";
	public static final String SEARCH_FIELD_IS_DISPLAY_ROTA = "SEARCH_FIELD_IS_DISPLAY_ROTA";
	public static final String SEARCH_FIELD_NOME_FUNCIONARIO = "SEARCH_FIELD_NOME_FUNCIONARIO";
	
	/* USUARIO */
	
	public static final String SEARCH_FIELD_VEICULO_USUARIO = "SEARCH_FIELD_FUNCIONARIO_VEICULO";
	/**
	 * Boolean-style flag keys for confirmed and active status; the IS_ prefix marks keys whose
	 * values are flags throughout this class.
	 */
	public static final String SEARCH_FIELD_IS_CONFIRMADO = "SEARCH_FIELD_IS_CONFIRMADO";
	public static final String SEARCH_FIELD_IS_ATIVO = "SEARCH_FIELD_IS_ATIVO";
	
	public static final String SEARCH_FIELD_SEXO= "SEARCH_FIELD_SEXO_FUNCIONARIO";
	
	/**
	 * Three date-time keys for task start, scheduled start and end, plus a company-type id key.
	 */
	public static final String SEARCH_FIELD_DATETIME_INICIO_TAREFA = "SEARCH_FIELD_DATETIME_INICIO_TAREFA";
	public static final String SEARCH_FIELD_DATETIME_INICIO_PROGRAMADO_TAREFA= "SEARCH_FIELD_DATETIME_INICIO_PROGRAMADO_TAREFA";
	public static final String SEARCH_FIELD_DATETIME_FIM_TAREFA = "SEARCH_FIELD_DATETIME_FIM_TAREFA";
	public static final String SEARCH_FIELD_ID_TIPO_EMPRESA= "SEARCH_FIELD_ID_TIPO_EMPRESA";
	
	/**
	 * Name keys for PAIS, ESTADO, CIDADE and BAIRRO, each the counterpart of an ID key above, plus
	 * a model name key.
	 */
	public static final String SEARCH_FIELD_NOME_ESTADO = "SEARCH_FIELD_NOME_ESTADO";
	public static final String SEARCH_FIELD_NOME_CIDADE = "SEARCH_FIELD_NOME_CIDADE";
	public static final String SEARCH_FIELD_NOME_BAIRRO = "SEARCH_FIELD_NOME_BAIRRO";
	public static final String SEARCH_FIELD_NOME_PAIS = "SEARCH_FIELD_NOME_PAIS";
	public static final String SEARCH_FIELD_NOME_MODELO = "SEARCH_FIELD_NOME_MODELO";
	/* PLANO */
	
	public static final String SEARCH_FIELD_PLANO = "SEARCH_FIELD_PLANO";
	
	/**
	 * Task registration date, task name and monitoring type keys; two of these omit FIELD in their
	 * text.
	 */
	public static final String SEARCH_DATA_CADASTRO_TAREFA= "SEARCH_DATA_CADASTRO_TAREFA";
	public static final String SEARCH_NOME_TAREFA= "SEARCH_NOME_TAREFA";
	public static final String SEARCH_FIELD_TYPE_MONITORAMENTO= "SEARCH_FIELD_TYPE_MONITORAMENTO";
	
	/**
	 * Date and time are split into separate keys for start and end, so a full start or end moment
	 * needs both its DATA and HORA entries.
	 */
	public static final String SEARCH_FIELD_DATA_INICIO_TAREFA = "SEARCH_FIELD_DATA_INICIO_TAREFA";
	public static final String SEARCH_FIELD_DATA_FIM_TAREFA= "SEARCH_FIELD_DATA_FIM_TAREFA";
	public static final String SEARCH_FIELD_HORA_INICIO_TAREFA = "SEARCH_FIELD_HORA_INICIO_TAREFA";
	public static final String SEARCH_FIELD_HORA_FIM_TAREFA = "SEARCH_FIELD_HORA_FIM_TAREFA";
	
	/**
	 * Sector key.
	 */
	public static final String SEARCH_FIELD_SETOR = "SEARCH_FIELD_SETOR";
	
	/**
	 * Registration date, server status, status and registration time keys.
	 */
	public static final String SEARCH_FIELD_DATA_CADASTRO = "SEARCH_FIELD_DATA_CADASTRO";
	public static final String SEARCH_FIELD_STATUS_SERVER= "SEARCH_FIELD_STATUS_SERVER";
	public static final String SEARCH_FIELD_STATUS= "SEARCH_FIELD_STATUS";
	public static final String SEARCH_FIELD_HORA_CADASTRO = "SEARCH_FIELD_HORA_CADASTRO";
	/**
	 * Two keys tied to user photo vectors: one for ids, one for date-times.
	 */
	public static final String SEARCH_FIELD_VETOR_FOTO_USUARIO_ID = "SEARCH_FIELD_VETOR_FOTO_USUARIO_ID";
	public static final String SEARCH_FIELD_VETOR_FOTO_USUARIO_DATA_HORA = "SEARCH_FIELD_VETOR_FOTO_USUARIO_DATA_HORA";
	
	public static final String SEARCH_FIELD_VETOR_ID= "SEARCH_FIELD_VETOR_ID";
	/**
	 * Coordinate keys come in pairs: every LATITUDE key has a LONGITUDE key with the same suffix,
	 * here for origin and destination.
	 */
	public static final String SEARCH_FIELD_LATITUDE_ORIGEM  = "SEARCH_FIELD_LATITUDE_ORIGEM";
	public static final String SEARCH_FIELD_LONGITUDE_ORIGEM  = "SEARCH_FIELD_LONGITUDE_ORIGEM";
	public static final String SEARCH_FIELD_LATITUDE_DESTINO  = "SEARCH_FIELD_LATITUDE_DESTINO";
	public static final String SEARCH_FIELD_LONGITUDE_DESTINO  = "SEARCH_FIELD_LONGITUDE_DESTINO";
	
	/**
	 * Flag keys for entry and internal camera.
	 */
	public static final String SEARCH_FIELD_IS_ENTRADA = "SEARCH_FIELD_IS_ENTRADA";
	public static final String SEARCH_FIELD_IS_CAMERA_INTERNA= "SEARCH_FIELD_IS_CAMERA_INTERNA";
	
	/**
	 * Focus index key and a photo-only filter flag.
	 */
	public static final String SEARCH_FIELD_INDEX_FOCO = "SEARCH_FIELD_INDEX_FOCO";
	public static final String SEARCH_FIELD_SOMENTE_COM_FOTO = "SEARCH_FIELD_SOMENTE_COM_FOTO";
	
	/**
	 * Scheduled start split into an hour key and a date key.
	 */
	public static final String SEARCH_FIELD_INICIO_HORA_PROGRAMADA = "SEARCH_FIELD_INICIO_HORA_PROGRAMADA";
	public static final String SEARCH_FIELD_INICIO_DATA_PROGRAMADA = "SEARCH_FIELD_INICIO_DATA_PROGRAMADA";
	
	/**
	 * Opening date, date-time, table and table name keys.
	 */
	public static final String SEARCH_FIELD_DATE_ABERTURA = "SEARCH_FIELD_DATE_ABERTURA";
	public static final String SEARCH_FIELD_DATE_TIME = "SEARCH_FIELD_DATE_TIME";
	public static final String SEARCH_FIELD_TABELA = "SEARCH_FIELD_TABELA";
	public static final String SEARCH_FIELD_NOME_TABELA= "SEARCH_FIELD_NOME_TABELA";
	
	/**
	 * Registration date-time key and a partner flag.
	 */
	public static final String SEARCH_FIELD_DATETIME_CADASTRO = "SEARCH_FIELD_DATETIME_CADASTRO";
	public static final String SEARCH_FIELD_IS_PARCEIRO = "SEARCH_FIELD_IS_PARCEIRO";

	/**
	 * More IS_ flag keys: float, supplier and empty.
	 */
	public static final String SEARCH_FIELD_IS_FLOAT = "SEARCH_FIELD_IS_FLOAT";
	public static final String SEARCH_FIELD_IS_FORNECEDOR = "SEARCH_FIELD_IS_FORNECEDOR";
	public static final String SEARCH_FIELD_IS_EMPTY = "SEARCH_FIELD_IS_EMPTY";
	
	/**
	 * Flag keys for male, client, company-of-corporation and consumer.
	 */
	public static final String SEARCH_FIELD_IS_MASCULINO = "SEARCH_FIELD_IS_MASCULINO";
	public static final String SEARCH_FIELD_IS_CLIENTE = "SEARCH_FIELD_IS_CLIENTE";
	public static final String SEARCH_FIELD_IS_EMPRESA_DA_CORPORACAO = "SEARCH_FIELD_IS_EMPRESA_DA_CORPORACAO";
	public static final String SEARCH_FIELD_IS_CONSUMIDOR= "SEARCH_FIELD_IS_CONSUMIDOR";
	
	/**
	 * Start and end again split into separate date and hour keys.
	 */
	public static final String SEARCH_FIELD_FIM_DATA = "SEARCH_FIELD_FIM_DATA";
	public static final String SEARCH_FIELD_INICIO_DATA = "SEARCH_FIELD_INICIO_DATA";
	public static final String SEARCH_FIELD_FIM_HORA = "SEARCH_FIELD_FIM_HORA";
	public static final String SEARCH_FIELD_INICIO_HORA = "SEARCH_FIELD_INICIO_HORA";
	
	/**
	 * Identifier and phone number keys.
	 */
	public static final String SEARCH_FIELD_IDENTIFICADOR = "SEARCH_FIELD_IDENTIFICADOR";
	public static final String SEARCH_FIELD_NUMERO_TELEFONE = "SEARCH_FIELD_NUMERO_TELEFONE";
	
	/**
	 * Remove-type key.
	 */
	public static final String SEARCH_FIELD_TYPE_REMOVE = "SEARCH_FIELD_TYPE_REMOVE";

	/* FORM */
	/* MODE */
	public static final String FORM_MODE = "FORM_MODE";
	/**
	 * FORM_MODE is a key, while this and FORM_MODE_FUNCIONARIO (5) are short values.
	 * DEFAULT_FORM_MODE is 5, the same value as FORM_MODE_FUNCIONARIO.
	 */
	public static final short FORM_MODE_EMPRESA = 4;
	
	/**
	 * Key for the total number of tuples downloaded.
	 */
	public static final String SEARCH_FIELD_TOTAL_TUPLAS_BAIXADAS = "SEARCH_FIELD_TOTAL_TUPLAS_BAIXADAS"; 
	
	/**
	 * Own-position coordinate pair, following the same LATITUDE/LONGITUDE pairing as the origin
	 * and destination keys.
	 */
	public static final String SEARCH_FIELD_LATITUDE_PROPRIA = "SEARCH_FIELD_LATITUDE_PROPRIA"; 
	public static final String SEARCH_FIELD_LONGITUDE_PROPRIA = "SEARCH_FIELD_LONGITUDE_PROPRIA"; 
	
	/**
	 * Modified and edit flag keys.
	 */
	public static final String SEARCH_FIELD_IS_MODIFICATED = "SEARCH_FIELD_IS_MODIFICATED"; 
	public static final String SEARCH_FIELD_IS_EDIT = "SEARCH_FIELD_IS_EDIT"; 
	
	
	/**
	 * Permission flags for editing and removal.
	 */
	public static final String SEARCH_FIELD_IS_EDIT_PERMITED = "SEARCH_FIELD_IS_EDIT_PERMITED"; 
	public static final String SEARCH_FIELD_IS_REMOVE_PERMITED= "SEARCH_FIELD_IS_REMOVE_PERMITED"; 
	
	
	/* PAIS */
	public static final String FORM_PAIS = "FORM_PAIS";
	
	/* ESTADO */
	public static final String FORM_ESTADO= "FORM_ESTADO";
	
	/* CIDADE */
	public static final String FORM_CIDADE = "FORM_CIDADE";
	
	/* FUNCIONARIO */
	public static final String FUNCIONARIO_ID = "FUNCIONARIO_ID";
	/**
	 * Value 5, also the value of DEFAULT_FORM_MODE below.
	 */
	public static final short FORM_MODE_FUNCIONARIO = 5;
	
	/* MEDIC */
	public static final String MEDIC_ID = "MEDIC_ID";
	/**
	 * Key for an employee id used in searches, separate from FUNCIONARIO_ID above.
	 */
	public static final String SEARCH_FUNCIONARIO_ID = "SEARCH_FUNCIONARIO_ID"; 
	
	/**
	 * Plain latitude/longitude pair and a service key.
	 */
	public static final String SEARCH_FIELD_LATITUDE= "SEARCH_FIELD_LATITUDE"; 
	public static final String SEARCH_FIELD_LONGITUDE= "SEARCH_FIELD_LONGITUDE"; 
	public static final String SEARCH_FIELD_SERVICO = "SEARCH_FIELD_SERVICO"; 
	
	
	/**
	 * Keys for register and filter class entries.
	 */
	public static final String SEARCH_FIELD_CLASS_CADASTRO = "SEARCH_FIELD_CLASS_CADASTRO"; 
	public static final String SEARCH_FIELD_CLASS_FILTRO = "SEARCH_FIELD_CLASS_FILTRO"; 
	
	/**
	 * Detail class key and a focus flag.
	 */
	public static final String SEARCH_FIELD_CLASS_DETAIL = "SEARCH_FIELD_CLASS_DETAIL"; 
	public static final String SEARCH_FIELD_IS_TO_FOCO = "SEARCH_FIELD_IS_TO_FOCO"; 
	
	/**
	 * List class key.
	 */
	public static final String SEARCH_FIELD_CLASS_LIST = "SEARCH_FIELD_CLASS_LIST"; 


	
	/**
	 * Route keys for lists of latitudes, longitudes and colors, plus a key for the route-type
	 * result code.
	 */
	public static final String SEARCH_FIELD_LIST_LATITUDE_ROTA = "SEARCH_FIELD_LIST_LATITUDE_ROTA";
	public static final String SEARCH_FIELD_LIST_LONGITUDE_ROTA = "SEARCH_FIELD_LIST_LONGITUDE_ROTA";
	public static final String SEARCH_FIELD_LIST_COLOR_ROTA= "SEARCH_FIELD_LIST_COLOR_ROTA";
	public static final String SEARCH_FIELD_RESULT_CODE_TIPO_ROTA = "SEARCH_FIELD_RESULT_CODE_TIPO_ROTA";
	
	/**
	 * Latitude and longitude list keys without the route suffix.
	 */
	public static final String SEARCH_FIELD_LIST_LATITUDE = "SEARCH_FIELD_LIST_LATITUDE"; 
	public static final String SEARCH_FIELD_LIST_LONGITUDE = "SEARCH_FIELD_LIST_LONGITUDE"; 
	
	/**
	 * Single-marker key; a list-marker key is declared at the end of the class.
	 */
	public static final String SEARCH_FIELD_MARKER = "SEARCH_FIELD_MARKER"; 
	
	/**
	 * Task key; the task-type key's text carries an extra ONLINE suffix not in the constant name.
	 */
	public static final String SEARCH_FIELD_TAREFA= "SEARCH_FIELD_TAREFA"; 
	public static final String SEARCH_FIELD_TYPE_TAREFA= "SEARCH_FIELD_TYPE_TAREFA_ONLINE"; 
	
	/**
	 * Speed and minimum speed keys.
	 */
	public static final String SEARCH_FIELD_VELOCIDADE= "SEARCH_FIELD_VELOCIDADE"; 
	public static final String SEARCH_FIELD_VELOCIDADE_MINIMA= "SEARCH_FIELD_VELOCIDADE_MINIMA"; 
	
	/**
	 * Key for a list of user vehicles.
	 */
	public static final String SEARCH_FIELD_LIST_USUARIO_VEICULO = "SEARCH_FIELD_LIST_USUARIO_VEICULO";
	
	
	/**
	 * Generic tag key.
	 */
	public static final String SEARCH_FIELD_TAG= "SEARCH_FIELD_TAG"; 
	
	/**
	 * Origin number and complement keys, mirrored by destination keys below.
	 */
	public static final String SEARCH_FIELD_ORIGEM_NUMERO= "SEARCH_FIELD_ORIGEM_NUMERO"; 
	public static final String SEARCH_FIELD_ORIGEM_COMPLEMENTO= "SEARCH_FIELD_ORIGEM_COMPLEMENTO"; 
	
	/**
	 * Destination number and complement keys.
	 */
	public static final String SEARCH_FIELD_DESTINO_NUMERO= "SEARCH_FIELD_DESTINO_NUMERO"; 
	public static final String SEARCH_FIELD_DESTINO_COMPLEMENTO= "SEARCH_FIELD_DESTINO_COMPLEMENTO"; 
	
	/**
	 * Origin city and BAIRRO id keys.
	 */
	public static final String SEARCH_FIELD_ORIGEM_ID_CIDADE= "SEARCH_FIELD_ORIGEM_ID_CIDADE"; 
	public static final String SEARCH_FIELD_ORIGEM_ID_BAIRRO= "SEARCH_FIELD_ORIGEM_ID_BAIRRO"; 
	
	/**
	 * Destination city and BAIRRO id keys, mirroring the origin pair.
	 */
	public static final String SEARCH_FIELD_DESTINO_ID_CIDADE= "SEARCH_FIELD_DESTINO_ID_CIDADE"; 
	public static final String SEARCH_FIELD_DESTINO_ID_BAIRRO= "SEARCH_FIELD_DESTINO_ID_BAIRRO"; 
	
	/**
	 * Street keys for origin and destination.
	 */
	public static final String SEARCH_FIELD_ORIGEM_LOGRADOURO= "SEARCH_FIELD_ORIGEM_LOGRADOURO"; 
	public static final String SEARCH_FIELD_DESTINO_LOGRADOURO= "SEARCH_FIELD_DESTINO_LOGRADOURO";
	
	/**
	 * Flag key for whether an SMS was sent successfully.
	 */
	public static final String SEARCH_FIELD_IS_SMS_ENVIADO_COM_SUCESSO = "SEARCH_FIELD_IS_SMS_ENVIADO_COM_SUCESSO";

	/**
	 * Street key without origin or destination.
	 */
	public static final String SEARCH_FIELD_LOGRADOURO = "SEARCH_FIELD_LOGRADOURO";
	
	
	//CONFIGURACAO GOOGLE MAPS
	public static final String MAP_FIELD_ID = "MAP_FIELD_ID";
	/**
	 * Map keys for address, coordinate pair and localization type, declared with MAP_FIELD_ID.
	 */
	public static final String MAP_ADDRESS = "MAP_ADDRESS";
	public static final String MAP_GEOPOINT_LATITUDE = "MAP_GEOPOINT_LATITUDE";
	public static final String MAP_GEOPOINT_LONGITUDE = "MAP_GEOPOINT_LONGITUDE";
	public static final String MAP_TYPE_LOCALIZATION = "MAP_TYPE_LOCALIZATION";
	/* MODE */
	public static final String SEARCH_MODE = "SEARCH_MODE";
	
	/* NEXT ACTIVITY */
	public static final String SEARCH_NEXT_ACTIVITY = "SEARCH_NEXT_ACTIVITY";

	
	/**
	 * SAVED_ keys for location, address, password and admin settings.
	 */
	public static final String SAVED_PAIS = "SAVED_PAIS";
	public static final String SAVED_ESTADO = "SAVED_ESTADO";
	public static final String SAVED_CIDADE = "SAVED_CIDADE";
	public static final String SAVED_ADDRESS = "SAVED_ADDRESS";
	public static final String SAVED_PASSWORD = "SAVED_PASSWORD";
	public static final String SAVED_IS_ADM = "SAVED_IS_ADM";
	
	
	/**
	 * Corporation key.
	 */
	public static final String SAVED_CORPORACAO = "SAVED_CORPORACAO";
	
	/**
	 * Email key.
	 */
	public static final String SAVED_EMAIL = "SAVED_EMAIL";
	
	/**
	 * Key for the automatic synchronization setting.
	 */
	public static final String SAVED_SINCRONIZACAO_AUTOMATICA = "SAVED_SINCRONIZACAO_AUTOMATICA";
	

	/**
	 * The text is "SAVED_MODELO", without NOME, so any value stored earlier is found only through
	 * this exact text; editing it would leave that stored value unreachable.
	 */
	public static final String SAVED_NOME_MODELO = "SAVED_MODELO";
	
	
	/*MODOS DE EXIBICAO E ORDENACAO */
	
	public static final short DEFAULT_SEARCH_MODE = 3;
	/**
	 * DEFAULT_SEARCH_MODE, 3, equals SEARCH_MODE_ENTIDADE, and this default, 5, equals
	 * FORM_MODE_FUNCIONARIO, so the defaults select those modes.
	 */
	public static final short DEFAULT_FORM_MODE = 5;
	
	/**
	 * The default order, 3, equals ORDER_BY_MODE_NEAR_ME. ORDER_BY_MODE is the key, and 1, 2 and 3
	 * are its values.
	 */
	public static final short DEFAULT_ORDER_BY_MODE = 3;
	public static final String ORDER_BY_MODE = "ORDER_BY_MODE";
	/**
	 * Ascending name order; Z_A at 2 is its reverse.
	 */
	public static final short ORDER_BY_MODE_A_Z = 1;
	public static final short ORDER_BY_MODE_Z_A = 2;
	public static final short ORDER_BY_MODE_NEAR_ME = 3;
	
	/**
	 * Screen-state ints. STATE_ID below is not a number but a text key naming the photo activity.
	 */
	public static final int STATE_READ_QR_CODE = 1; 
	public static final int STATE_FUNCIONARIO_TAKE_PICTURE = 3; 
	public static final int STATE_FUNCIONARIO_DETAIL = 4;
	/**
	 * A string key, not a state number, despite sitting among the STATE_ ints.
	 */
	public static final String STATE_ID = "FuncionarioTakePictureActivity_STATE_ID";
	
	
	
	/**
	 * Manual clock-in state and car tracking state, 5 and 6.
	 */
	public static final int STATE_PONTO_ELETRONICO_MANUAL = 5;
	public static final int STATE_RASTREAR_CARRO = 6;
	
	/**
	 * States 8, 9 and 10 cover database setup, authentication and clock-in setup.
	 */
	public static final int STATE_INITIALIZE_DATABASE = 8;
	public static final int STATE_AUTHENTICATION = 9;
	public static final int STATE_INITIALIZE_PONTO_ELETRONICO = 10;
	/**
	 * These three use unrelated high values, 69, 68 and 66, rather than continuing from 10.
	 */
	public static final int STATE_RECARREGAR_ADAPTER = 69;
	public static final int STATE_TRACAR_ROTA= 68;
	public static final int STATE_RASTREAR_TAREFA= 66;
	
	/**
	 * Clock-in form state and vehicle occupancy check state.
	 */
	public static final int STATE_FORM_MARCA_PONTO = 341;
	public static final int STATE_VERIFICA_OCUPACAO_DO_VEICULO = 111;
	

	/* CONFIRMACAO */
	public static final int STATE_FORM_CONFIRMACAO_FILTRO_GENERICO = 341;
	/**
	 * Confirmation states use values scattered between 214 and 342.
	 */
	public static final int STATE_FORM_CONFIRMACAO_CADASTRO_OU_FILTRO_EMPRESA = 342;
	public static final int STATE_FORM_CONFIRMACAO_DELETAR_REGISTRO = 232;
	public static final int STATE_FORM_CONFIRMACAO_CADASTRO_GENERICO = 340;
	public static final int STATE_FORM_CONFIRMACAO_PONTO = 340;
	/**
	 * First-login confirmation at 339, one below the generic register confirmation.
	 */
	public static final int STATE_FORM_CONFIRMACAO_PRIMEIRO_LOGIN = 339;
	/**
	 * Corporation removal and data clearing confirmations are consecutive, 215 and 216, just above
	 * STATE_FORM_CONFIRMACAO at 214.
	 */
	public static final int STATE_FORM_CONFIRMACAO_REMOVER_CORPORACAO= 215;
	public static final int STATE_FORM_CONFIRMACAO_LIMPAR_DADOS= 216;
	public static final int STATE_FORM_CONFIRMACAO = 214;
	/**
	 * Leave-register and password-reminder confirmations, 222 and 220.
	 */
	public static final int STATE_FORM_CONFIRMACAO_SAIR_CADASTRO = 222;
	public static final int STATE_FORM_CONFIRMACAO_LEMBRAR_SENHA = 220;

	/**
	 * SMS receipt state and photo send state.
	 */
	public static final int STATE_RECEIVE_SMS = 301;
	public static final int STATE_SEND_FOTO= 238;
	
	
	/**
	 * Logout confirmation state, 242.
	 */
	public static final int STATE_FORM_CONFIRMACAO_LOGOUT = 242;

	/* FORM */
	public static final int STATE_FORM_CADASTRA_EMPRESA = 343;
	
	/**
	 * Activity request codes: form codes 4 to 7 run consecutively, then 16 for adding an address
	 * layout.
	 */
	public static final int ACTIVITY_FORM_EMPRESA_FUNCIONARIO = 4;
	public static final int ACTIVITY_FORM_FUNCIONARIO = 5;
	public static final int ACTIVITY_FORM_ENDERECO = 6;
	public static final int ACTIVITY_FORM_DELETE_LAYOUT_ENDERECO= 7;
	/**
	 * Value 16, set apart from the consecutive form codes 4 through 7.
	 */
	public static final int ACTIVITY_FORM_ADD_LAYOUT_ENDERECO= 16;
	
	/**
	 * Settings request codes 202 and 203 for exit and help.
	 */
	public static final int ACTIVITY_SETTING_SAIR = 202;
	public static final int ACTIVITY_SETTING_AJUDA = 203;
	/**
	 * Request codes 73, 74, 78 and 79 sit together, while the vehicle-user filter jumps to 667.
	 */
	public static final int ACTIVITY_FORM_CATEGORIA_PERMISSAO= 74;
	public static final int ACTIVITY_FORM_CONFIRMACAO_CADASTRO_FILTRO  = 73;
	public static final int ACTIVITY_FILTER_TRACAR_ROTA= 79;
	public static final int ACTIVITY_FORM_PONTO= 78;
	public static final int ACTIVITY_FILTER_VEICULO_USUARIO = 667;
	
	/**
	 * Active vehicle-user list code, 77.
	 */
	public static final int ACTIVITY_LIST_VEICULO_USUARIO_ATIVO = 77;
	
	/**
	 * Map request codes: multiple markers at 75 and the list map at 223.
	 */
	public static final int ACTIVITY_MAPA_MULTIPLE_MARKER = 75;
	public static final int ACTIVITY_LIST_MAP = 223;
	

	/**
	 * Edit request codes 201, 210 and 211; the last two share the 21x range for delete and edit.
	 */
	public static final int ACTIVITY_FORM_EDIT = 201;
	public static final int ACTIVITY_FORM_EDIT_DELETE = 210;
	public static final int ACTIVITY_FORM_EDIT_EDIT = 211;
	
	/**
	 * Result codes run consecutively from 90 to 94: three route modes first, then origin point and
	 * focus point.
	 */
	public static final int RESULT_CODE_TRACA_ROTA_CARRO = 90;
	public static final int RESULT_CODE_TRACA_ROTA_A_PE = 91;
	public static final int RESULT_CODE_TRACA_ROTA_A_TRANSPORTE_PUBLICO = 92;
	/**
	 * Origin-point and focus-point results continue the run at 93 and 94.
	 */
	public static final int RESULT_CODE_PONTO_ORIGEM = 93;
	public static final int RESULT_CODE_FOCO_PONTO = 94;
	
	/*IDS DO BANDO DE DADOS*/
	public static final String UNEXISTENT_ID_IN_DB = "-9191";
	/**
	 * Duplicate and nonexistent codes are the texts "-2" and "-3", so a returned value matches
	 * them only through string equals, not numeric comparison.
	 */
	public static final String CODIGO_DUPLICADA = "-2";
	public static final String CODIGO_INEXISTENTE = "-3";
	
	/**
	 * Unlike the text ids just above, this id is an int, 0.
	 */
	public static final int UNIFACIL_PLANO_ID_IN_DB = 0;
	
	/**
	 * Marker text naming whether the database was created.
	 */
	public static final String DATABASE_CREATED = "DatabaseWasCreated";
	
	/***
	 * Base URL contains the address of the website, the directory in which are
	 * the php files and it must conclude with a forward slash (/).
	 */
	public static final String BASE_URL = "https://android.beerapp.example/";
	
	/**
	 * Estimates the physical screen diagonal in inches and reports a tablet when it is at least 6.
	 * Pixels divided by dots per inch gives each side's length, and the hypotenuse gives the
	 * diagonal. If anything in the lookup throws, for example a null context, the empty catch
	 * leaves the result false.
	 */
	public static boolean isTablet(Context context) {
		boolean result = false;
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Width and height in inches, computed separately because xdpi and ydpi can differ. A
			// phone at 1080 by 1920 pixels and 420 dpi gives about 2.57 by 4.57.
			float screenWidth = dm.widthPixels / dm.xdpi;
			float screenHeight = dm.heightPixels / dm.ydpi;
			// Pythagoras on the two sides: for that phone, sqrt(2.57² + 4.57²) is about 5.24,
			// below 6, so false. A panel at 1200 by 1920 pixels and 213 dpi gives about 5.63 by
			// 9.01, a diagonal of about 10.6, so true.
			double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
			// The threshold is inclusive: a diagonal of exactly 6.0 counts as a tablet.
			if (size >= 6) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
		}
		// Reached with false when no metric was read, so callers treat any failure as a
		// phone-sized screen.
		return result;
	}
	
	/**
	 * List keys for latitudes, longitudes and map icons.
	 */
	public static final String SEARCH_LIST_LATITUDE = "SEARCH_LIST_LATITUDE";
	public static final String SEARCH_LIST_LONGITUDE = "SEARCH_LIST_LONGITUDE";
	public static final String SEARCH_LIST_MAP_ICONE= "SEARCH_LIST_MAP_ICONE";
	
	/*UrlS*/
	// Directions and geocoding service used by HelperRoutePath and HelperMapa; ends with a slash.
	public static String URL_ROUTE_SERVICE = "http://127.0.0.1:8765/";
	/**
	 * Every endpoint below is BASE_URL followed by the same script path and class parameter,
	 * differing only in the action parameter. Because BASE_URL is final and the rest is literal,
	 * each initializer is a constant expression fixed at compile time, yet the fields themselves
	 * are not final, so run-time code may reassign any of them.
	 */
	public static String URL_REQUEST_CHECK_SERVER = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=isServerOnline";
	public static String URL_REQUEST_EMAIL_MELHORIA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sendMelhoriaToEmail";
	public static String URL_REQUEST_EMAIL_ERROR = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sendErroToEmail";
	/**
	 * Task start and end date setters and a task vehicle-user check, all on the same server class.
	 */
	public static String URL_REQUEST_CHECK_SET_DATA_INICIO_TAREFA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=setDataDeInicioDeExcecucaoDaTarefa";
	public static String URL_REQUEST_CHECK_SET_DATA_FIM_TAREFA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=setDataDeFimDeExcecucaoDaTarefa";
	public static String URL_REQUEST_CHECK_VEICULO_USUARIO_TAREFA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=checkVeiculoUsuarioDaTarefa";
	public static String URL_REQUEST_ULTIMA_IMAGEM_USUARIO_FOTO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=exportarUltimaImagemDoUsuario";
	/**
	 * Single-query insert endpoint; list and vector variants appear further down.
	 */
	public static String URL_REQUEST_QUERY_INSERT = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveQueryAndReturnIdDatabase";
	public static String URL_REQUEST_HISTORICO_MONITORAMENTO_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=getListIdUsuarioFotoAndroidDatabase";
	public static String URL_REQUEST_CADASTRO_USUARIO_E_CORPORACAO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveCadastroUsuarioECorporacao";
	
	
	/**
	 * Password reminder endpoint, sending to email.
	 */
	public static String URL_REQUEST_LEMBRAR_SENHA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sendSenhaToEmail";

	
	/**
	 * User removal, edit, password change and email-existence endpoints.
	 */
	public static String URL_REQUEST_REMOVE_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveRemocaoUsuario";
	public static String URL_REQUEST_EDICAO_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveEdicaoUsuario";
	public static String URL_REQUEST_ALTERAR_SENHA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveAlterarSenha";
	public static String URL_REQUEST_IS_EMAIL_DO_USUARIO_EXISTENTE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=isEmailDoUsuarioExistente";
	
	/**
	 * Corporation endpoints: existence check, registration, removal and administrator check.
	 */
	public static String URL_REQUEST_IS_CORPORACAO_EXISTENTE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=isCorporacaoExistente";
	public static String URL_REQUEST_CADASTRO_CORPORACAO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveCadastroCorporacao";
	public static String URL_REQUEST_REMOVE_CORPORACAO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=removeCorporacao";
	public static String URL_REQUEST_IS_USUARIO_ADMINISTRADOR_DA_CORPORACAO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=isAdmnistradorDaCorporacao";
	public static String URL_REQUEST_REMOVE_ALL_CATEGORIA_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=removeAllPermissaoCategoriaPermissao";

	/**
	 * Endpoints for exchanging lists with the synchronizer: information, inserts returning ids,
	 * updates, queries by id and position and photo tuples.
	 */
	public static String URL_REQUEST_LISTA_INFORMACAO_SINCRONIZADOR = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sendListaInformacaoSincronizador";
	public static String URL_REQUEST_RECEIVE_LIST_INSERT_AND_RETURN_ID_DATABASE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListInsertAndReturnIdDatabase";
	public static String URL_REQUEST_RECEIVE_LIST_UPDATE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListUpdateDatabase";
	public static String URL_REQUEST_SEND_LIST_QUERY_OF_LIST_ID_SINCRONIZADOR = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sendListQueryOfListIdSincronizador";
	public static String URL_REQUEST_RECEIVE_LISTA_TUPLA_USUARIO_POSICAO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListaTuplaUsuarioPosicao";
	public static String URL_REQUEST_RECEIVE_LISTA_TUPLA_USUARIO_FOTO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListaTuplaUsuarioFoto";
	public static String URL_REQUEST_SEND_ULTIMO_ID_SINCRONIZADOR_ANDROID = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sendUltimoIdSincronizadorAndroid";
	
	/**
	 * User registration endpoint, separate from the combined user-and-corporation one above.
	 */
	public static String URL_REQUEST_CADASTRO_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveCadastroUsuario";
	
	
	public static String URL_REQUEST_INFORMACAO_DO_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveInformacaoUsuairo";
	public static String URL_REQUEST_GET_LISTA_SERVICO_ATIVO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListaIdServicoAtivo";
	/**
	 * Active service list and available vehicle position endpoints.
	 */
	public static String URL_REQUEST_GET_LISTA_POSICAO_VEICULO_DISPONIVEL = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveTabelaVeiculoPosicaoAndroidDatabase";
	
	/**
	 * Two tracking endpoints: one returns a tuple total, the other the route data itself.
	 */
	public static String URL_REQUEST_TOTAL_TUPLAS_RASTREAR_ROTA_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=getTotalTuplasRastrearRotaUsuarioAndroidDatabase";
	
	public static String URL_REQUEST_RASTREAR_ROTA_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=rastrearRotaUsuarioAndroidDatabase";
	public static String URL_REQUEST_GET_LISTA_TAREFA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveTabelaTarefaAndroidDatabase";
	
	/**
	 * SMS endpoints: receiving person messages, reporting failed sends, and receiving the message
	 * list.
	 */
	public static String URL_REQUEST_GET_LISTA_MENSAGEM_SMS_PESSOA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListaMensagemSMSPessoa";
	public static String URL_REQUEST_SEND_LISTA_MENSAGEM_SMS_PESSOA_COM_FALHA_DE_ENVIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListaMensagemSMSPessoaComFalhaDeEnvio";
	public static String URL_REQUEST_GET_LISTA_MENSAGEM_SMS = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListaPessoaMensagemSMS";
	
	
	
	/**
	 * Vehicle availability endpoints, including releasing every vehicle a user occupies and
	 * releasing one held by another user.
	 */
	public static String URL_REQUEST_IS_VEICULO_DISPONIVEL = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=isVeiculoDisponivel";
	public static String URL_REQUEST_DISPONIBILIZA_VEICULO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=disponibilizaVeiculo";

	public static String URL_REQUEST_DISPONIBILIZA_TODO_VEICULO_OCUPADO_PELO_USUARIO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=disponibilizaTodoVeiculoOcupadoPeloUsuario";
	public static String URL_REQUEST_DISPONIBILIZA_VEICULO_A_FORCA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=disponibilizaVeiculoPorOutroUsuario";
	
	/**
	 * Vector-query endpoints: one plain, one inserting and one selecting, the last two returning
	 * id lists.
	 */
	public static String URL_REQUEST_VETOR_QUERY = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveVetanorQueryTabelaAndroidDatabase";
	public static String URL_REQUEST_VETOR_QUERY_INSERT_AND_GET_LIST_ID = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveVetorQueryInsertAndReturnListIdTabelaDatabase";
	public static String URL_REQUEST_VETOR_QUERY_SELECT_AND_GET_LIST_ID = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveVetorQuerySelectAndReturnListIdTabelaDatabase";
	
	/**
	 * List removal and operator update endpoints for person and company.
	 */
	public static String URL_REQUEST_RECEIVE_LIST_REMOVE_DATABASE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveListRemoveDatabase";
	public static String URL_REQUEST_UPDATE_OPERADORA_PESSOA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=updateOperadoraPessoa";
	public static String URL_REQUEST_UPDATE_OPERADORA_EMPRESA = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=updateOperadoraEmpresa";
	
	/**
	 * Latest user photo tuple endpoint.
	 */
	public static String URL_REQUEST_LAST_TUPLA_USUARIO_FOTO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveLastTuplaUsuarioFoto";
	

	
	/**
	 * Table query endpoint, zipped query uploads and photo file send and receive.
	 */
	public static String URL_REQUEST_QUERY = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveTabelaAndroidDatabase";
	public static String URL_REQUEST_FILE_ZIPPER_VETOR_QUERY = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=getListIdOfReceiveZipFileQueryInsert";
	public static String URL_REQUEST_FILE_ZIPPER_QUERY = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveZipFileQuery";
	public static String URL_REQUEST_SEND_FILE_PHOTO = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=receiveFoto";
	public static String URL_REQUEST_RECEIVE_FILE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=exportarImagemUsuarioFoto";
	
	
	
	/**
	 * Synchronization endpoints for general, user and corporation tables.
	 */
	public static  String URL_REQUEST_SINCRONIZA_TABELA_ANDROID_DATABASE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sincronizaTabelaAndroidDatabase";
	public static  String URL_REQUEST_SINCRONIZA_TABELA_USUARIO_ANDROID_DATABASE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=getStrQueryInsertUsuarioMultipleAndroidDatabase";
	public static  String URL_REQUEST_SINCRONIZA_TABELA_CORPORACAO_ANDROID_DATABASE = BASE_URL + "adm/actions.php5?class=DatabaseSincronizador&action=sincronizaTabelaCorporacaoAndroidDatabase";
	
	/***
	 * Do not change these variables.
	 */
	public static final String DELIMITER_QUERY_LINHA = "+!+";
	/**
	 * Line and column delimiters for query text. Both contain characters with meaning in Java
	 * regular expressions, + in one and $ in the other, so any split or replace done with a regex
	 * must quote them.
	 */
	public static final String DELIMITER_QUERY_COLUNA = "%%$%%";
	
	/**
	 * Each bracketed variant wraps the same text as the plain delimiter above in square brackets.
	 * Given to a regex API unquoted, a bracketed string forms a character class matching any
	 * single one of its characters rather than the whole sequence.
	 */
	public static final String DELIMITER_QUERY_UNIQUE_LINHA = "[+!+]";
	public static final String DELIMITER_QUERY_UNIQUE_COLUNA = "[%%$%%]";
	
	/*NUMERO DE TENTATIVA DE REQUISICAO IR ATE O SERVIDOR...*/
	public static int NUMERO_TENTATIVAS = 3;

	/**
	 * Limit of 10 tuples, held as a compile-time constant, so readers take the value at build
	 * time.
	 */
	public static final int LIMIT_TUPLA_RECEIVE_FROM_SERVER_PHP = 10;
	
	/**
	 * Refresh signal names; like the field keys, senders and receivers match only on the exact
	 * text.
	 */
	public static final String REFRESH_UI_INTENT = "REFRESH_UI_INTENT";

	public static final String REFRESH_SERVICE_LIST_POSITION_OTHER_CAR = "REFRESH_SERVICE_LIST_POSITION_OTHER_CAR";
	
	public static final String REFRESH_SERVICE_MY_POSITION_OTHER_CAR= "REFRESH_SERVICE_MY_POSITION_OTHER_CAR";
	public static final String REFRESH_ACTIVITY_MONITORAMENTO_REMOTO_USUARIO = "REFRESH_ACTIVITY_MONITORAMENTO_REMOTO_USUARIO";
	public static final String REFRESH_SERVICE_VEICULO_GPS_LOCATION_LISTENER = "REFRESH_SERVICE_VEICULO_GPS_LOCATION_LISTENER";
	public static final String REFRESH_SERVICE_RECEIVE_USUARIO_RASTREAMENTO_POSICAO = "REFRESH_SERVICE_RECEIVE_USUARIO_RASTREAMENTO_POSICAO";
	
	/**
	 * The text has a lowercase "in" that the constant name does not, and string matching is
	 * case-sensitive, so listeners must use this constant rather than retyping the name.
	 */
	public static final String REFRESH_SERVICE_RECEIVE_SERVICE_STATUS_INATIVO = "REFRESH_SERVICE_RECEIVE_SERVICE_STATUS_inATIVO";
	public static final String REFRESH_SERVICE_RECEIVE_SERVICE_STATUS_ATIVO= "REFRESH_SERVICE_RECEIVE_SERVICE_STATUS_ATIVO";
	/**
	 * The text ends with LAST_TUPLA_USUARIO_FOTO, not the constant's own name, so again only the
	 * constant itself gives the matching text.
	 */
	public static final String REFRESH_SERVICE_LAST_USUARIO_FOTO= "REFRESH_SERVICE_LAST_TUPLA_USUARIO_FOTO";
	public static final String REFRESH_SERVICE_RECEIVE_FILE_OF_SERVER= "REFRESH_SERVICE_RECEIVE_FILE_OF_SERVER";
	public static final String REFRESH_SERVICE_LIST_POSITION_TAREFA = "REFRESH_SERVICE_LIST_POSITION_TAREFA";
	public static final String REFRESH_SERVICE_TRACA_ROTA = "REFRESH_SERVICE_LIST_POSITION_TAREFA";
	/**
	 * Signals for clock-in marked, service status and server status.
	 */
	public static final String REFRESH_PONTO_MARCADO = "REFRESH_PONTO_MARCADO";
	public static final String REFRESH_SERVICE_STATUS_SERVICO= "REFRESH_SERVICE_STATUS_SERVICO";
	public static final String REFRESH_SERVICE_STATUS_SERVER = "REFRESH_SERVICE_STATUS_SERVER";
	/**
	 * Activity signals for SMS error reporting, server messages, and SMS receive and send.
	 */
	public static final String REFRESH_ACTIVITY_SEND_ERROR_MENSAGEM_PESSOA_SERVIDOR = "REFRESH_ACTIVITY_SEND_ERROR_MENSAGEM_PESSOA_SERVIDOR";
	public static final String REFRESH_ACTIVITY_RECEIVE_MENSAGEM_SMS_SERVIDOR =  "REFRESH_ACTIVITY_RECEIVE_MENSAGEM_SMS_SERVIDOR";
	public static final String REFRESH_ACTIVITY_RECEIVE_SMS =  "REFRESH_ACTIVITY_RECEIVE_SMS";
	public static final String REFRESH_ACTIVITY_SEND_SMS =  "REFRESH_ACTIVITY_SEND_SMS";
	
	
	
	/**
	 * File name of the title font asset.
	 */
	public static final String OMEGA_BAR_TITLE_FF= "UnimedDemiBold.ttf";
	
	/**
	 * Quality 20 on the 0 to 100 scale of Bitmap.compress; JPEG is lossy, so this low value gives
	 * small files at visibly reduced quality.
	 */
	public static final int PICTURE_COMPRESS_QUALITY = 20;
	public static final Bitmap.CompressFormat PICTURE_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

	
	/**
	 * Aliases for the platform View visibility values. HIDDEN maps to GONE, which also removes the
	 * view from layout, while INVISIBLE keeps the space it occupies.
	 */
	public static final int VISIBILITY_VISIBLE = View.VISIBLE;
	public static final int VISIBILITY_INVISIBLE = View.INVISIBLE;
	public static final int VISIBILITY_HIDDEN = View.GONE;
	/**
	 * Name of the preferences store. If it is used to open stored preferences, changing it points
	 * at a different store, so values saved under the old name would no longer be read.
	 */
	public static final String PREFERENCES_NAME = "LondonGuidePreferences";
	/**
	 * Extensions include the leading dot, so appending one to a base name gives the full file name
	 * without adding a separator.
	 */
	public static final String PICTURE_FILES_EXTENSION = ".jpeg";
	public static final String ZIP_FILES_EXTENSION = ".zip";
	public static final String LOG_FILES_EXTENSION = ".txt";
	
	//PONTO ELETRONICO
	public static final long	INITIAL_INFORMATION_PONTO_ELETRONICO = 5000;
	/**
	 * Clock-in display timer interval, 1000, after the initial 5000 delay declared above.
	 */
	public static final long	INFORMATION_PONTO_ELETRONICO_TIMER = 1000;
	
	/**
	 * Periodic tasks come as pairs: an initial delay before the first run and an interval between
	 * runs. The server check starts after 1000 and repeats every 60000.
	 */
	public static final long 	SERVICE_CHECK_SERVER_ONLINE = 1000;
	public static final long 	SERVICE_CHECK_SERVER_ONLINE_INTERVAL = 60000;
	
	/**
	 * Own-car position: first run after 2000, then every 50000.
	 */
	public static final long 	SERVICE_POSITION_MY_CAR_INITIAL_DELAY = 2000;
	public static final long 	SERVICE_POSITION_MY_CAR_TIMER_INTERVAL  = 50000;

	/**
	 * Task position: first run after 1000, then every 60000.
	 */
	public static final long 	SERVICE_POSITION_TAREFA_INITIAL_DELAY = 1000;
	public static final long 	SERVICE_POSITION_TAREFA_TIMER_INTERVAL  = 60000;
	
	/**
	 * Refers to SERVICE_TIRA_FOTO_INITIAL_DELAY, declared below it. Both are compile-time
	 * constants, so the sum is fixed when compiled: 60000 + 10000 = 70000. This message task
	 * therefore first runs 10000 after the photo task's first run, then every 500000.
	 */
	public static final long 	SERVICE_SEND_MENSAGE_USUARIO_INITIAL_DELAY = OmegaConfiguration.SERVICE_TIRA_FOTO_INITIAL_DELAY + 10000;
	public static final long 	SERVICE_SEND_MENSAGE_USUARIO_TIMER_INTERVAL  = 500000;
	
	/**
	 * Photo task: first run after 60000, repeating every 30000; a separate delay of 60000 is
	 * declared as well.
	 */
	public static final long 	SERVICE_TIRA_FOTO_INITIAL_DELAY = 60000;
	public static final long 	SERVICE_TIRA_FOTO_TIMER_INTERVAL  = 30000;
	public static final long 	SERVICE_TIRA_FOTO_DELAY  = 60000;
	
	
	/**
	 * File upload: first run after 40000, then every 50000. LOAD_IMAGE_VIEW_ONLINE_INITIAL_DELAY
	 * derives from this value.
	 */
	public static final long 	SERVICE_SEND_FILE_TO_SERVER_INITIAL_DELAY = 40000;
	public static final long 	SERVICE_SEND_FILE_TO_SERVER_TIMER_INTERVAL  = 50000;
	
	/**
	 * Active-service check: first run after 2000, then every 60000.
	 */
	public static final long 	SERVICE_CHECK_LIST_ATIVE_SERVICE_OF_USER_INITIAL_DELAY = 2000;
	public static final long 	SERVICE_CHECK_LIST_ATIVE_SERVICE_OF_USER_INTERVAL  = 60000;
	
	public static final long 	SERVICE_POSITION_OTHER_CAR_INITIAL_DELAY = 2000;
	/**
	 * Other cars repeat every 5000, ten times as often as the own-car interval of 50000.
	 */
	public static final long 	SERVICE_POSITION_OTHER_CAR_TIMER_INTERVAL  = 5000;
	
	/**
	 * Fast database sync: first run after 20000, then every 100000.
	 */
	public static final long 	SERVICE_SYNCHRONIZE_FAST_DATABASE_INITIAL_DELAY = 20000;
	public static final long 	SERVICE_SYNCHRONIZE_FAST_DATABASE_TIMER_INTERVAL  = 100000;
	
	public static final long 	SERVICE_RECEIVE_USUARIO_POSICAO_INITIAL_DELAY = 50000;
	/**
	 * Here the interval, 2000, is far shorter than the initial delay, 50000, so after a long start
	 * the position updates arrive in rapid succession.
	 */
	public static final long 	SERVICE_RECEIVE_USUARIO_POSICAO_TIMER_INTERVAL  = 2000;
	
	/**
	 * Monitoring screen load: first after 3000, then every 30000.
	 */
	public static final long 	LOAD_TELA_MONITORAMENTO_INITIAL_DELAY = 3000;
	public static final long 	LOAD_TELA_MONITORAMENTO_TIMER_INTERVAL= 30000;
	
	
	public static final long 	LOAD_LIST_TUPLA_INITIAL_DELAY = 30000;
	/**
	 * Tuple list load: first after 30000, then every 5000.
	 */
	public static final long 	LOAD_LIST_TUPLA_TIMER_INTERVAL= 5000;
	
	/**
	 * Server SMS receiving and error reporting both start after 30000 and repeat every 30000.
	 */
	public static final long 	RECEIVE_MENSAGEM_SMS_SERVIDOR_INITIAL_DELAY = 30000;
	public static final long 	RECEIVE_MENSAGEM_SMS_SERVIDOR_TIMER_INTERVAL= 30000;
	
	
	public static final long 	SEND_ERROR_SMS_MENSAGEM_PESSOA_SERVIDOR_INITIAL_DELAY = 30000;
	public static final long 	SEND_ERROR_SMS_MENSAGEM_PESSOA_SERVIDOR_TIMER_INTERVAL= 30000;
	
	
	/**
	 * Derived from the upload delay: 40000 + 10000 = 50000, so the online image load first runs
	 * 10000 after the first upload run, then every 30000. Changing the upload delay shifts this
	 * one by the same amount.
	 */
	public static final long 	LOAD_IMAGE_VIEW_ONLINE_INITIAL_DELAY = SERVICE_SEND_FILE_TO_SERVER_INITIAL_DELAY + 10000;
	public static final long 	LOAD_IMAGE_VIEW_ONLINE_TIMER_INTERVAL= 30000;
	
	
	/**
	 * Offline image load uses 5000 for both initial delay and interval.
	 */
	public static final long 	LOAD_IMAGE_VIEW_OFFLINE_INITIAL_DELAY = 5000;
	public static final long 	LOAD_IMAGE_VIEW_OFFLINE_TIMER_INTERVAL= 5000;
	
	/**
	 * Clock-in upload: first run after 2000, then every 60000.
	 */
	public static final long 	SERVICE_SEND_PONTO_MARCADO_INITIAL_DELAY = 2000;
	public static final long 	SERVICE_SEND_PONTO_MARCADO_TIMER_INTERVAL= 60000;
	
	/**
	 * Key for a list of markers, distinct from SEARCH_FIELD_MARKER for a single one.
	 */
	public static final String SEARCH_FIELD_LIST_MARKER = "SEARCH_FIELD_LIST_MARKER";
	
}

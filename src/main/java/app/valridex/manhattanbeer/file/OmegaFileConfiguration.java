package app.valridex.manhattanbeer.file;

import android.graphics.Bitmap;

/**
 * Shared constants. Timer periods are in milliseconds, e.g. 30 * 1000 gives 30 s for
 * REPORTER_TIMER_INTERVAL.
 */
public class OmegaFileConfiguration {

	/**
	 * Intent chamado quando deve atualizar a UI.
	 */
	public static final String REFRESH_UI_INTENT = "omega.trucktracker.UPDATE_UI_INTENT";
	

	

	/**
	 * Path basico da aplicação.
	 */
	public static final String BASE_DIRECTORY_PATH = "";

	/**
	 * Periodo em milissegundos para o timer fazer o post dos arquivos para a
	 * internet
	 */
	public static final long REPORTER_TIMER_INTERVAL = 30 * 1000;
	
	/**
	 * Periodo em milissegundos para o timer atualizar a interface do usuário.
	 */
	public static final long UI_UPDATE_TIMER_INTERVAL = 10 * 1000;
	
	/**
	 * Periodo em milissegundos para o timer para fazer o POST de fotos.
	 */
	public static final long PICTURE_TAKER_TIMER_INTERVAL = 120 * 1000;

	/**
	 * Define a extensão padrão para os arquivos ZIP.
	 */
	public final static String ZIP_FILES_EXTENSION = ".zip";
	
	/**
	 * Extension for log files, written with the leading dot like the other extensions.
	 */
	public final static String LOG_FILES_EXTENSION = ".txt";
	
	/**
	 * Define a extensão padrão para os arquivos de Erro.
	 */
	public final static String ERROR_LOG_FILES_EXTENSION = ".log";
	
	/**
	 * Intent chamado para que a activity que usa a câmera tire uma foto.
	 */
	public static final String TAKE_PICTURE_INTENT = "omega.trucktracker.TAKE_PICTURE_INTENT";
	

	/**
	 * Quantidade de mensagens máxima registrada na pilha.
	 */
	public static final int MAX_MESSAGES_STACK_SIZE = 2000;
	
	/**
	 * Chaves de estado.
	 */
	public static final String SS_INTERNET_STATE = "SS_INTERNET_STATE";
	public static final String SS_GPS_STATE = "SS_GPS_STATE";
	public static final String SS_STORED_FILES_SIZE = "SS_STORED_FILES_SIZE";
	
	/**
	 * Estados da conexão com a internet.
	 */
	public static final int INTERNET_ACTIVE_CONNECTED = 1;
	/**
	 * The three internet states are distinct codes 1, 0 and -1; only INTERNET_INACTIVE is
	 * negative.
	 */
	public static final int INTERNET_ACTIVE_DISCONNECTED = 0;
	public static final int INTERNET_INACTIVE = -1;
	public static final int MIN_TIME_LOCATION_UPDATE = 5000;
	public static final int MIN_DISTANCE_LOCATION_UPDATE = 5;
	/**
	 * Delay para começar a tirar a primeira foto.
	 */
	public static final long TAKE_PICTURE_DELAY = 2000;
	
	
	/**
	 * O atraso inicial para inicializar o sistema.
	 */
	public static final long INITIAL_DELAY = 2000;
	
	
	/**
	 * A extensão padrão de arquivos para os arquivos de Picture
	 */
	public static final String PICTURE_FILES_EXTENSION = ".jpeg";
	
	/**
	 * As configurações de compressão da imagem.
	 */
	public final static Bitmap.CompressFormat PICTURE_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
	/**
	 * Quality on the 0 to 100 scale that Bitmap.compress takes.
	 */
	public static final int PICTURE_COMPRESS_QUALITY = 50;
	

}

/*
 * Static file-system helpers: creating directories, picking the newest or oldest file that passes
 * a filter, and building random file names.
 */
package app.valridex.manhattanbeer.file;

import app.valridex.manhattanbeer.primitivetype.HelperString;

import java.io.File;
import java.io.FileFilter;

/**
 * @brief funcoes de arquivo usadas por FileWriterManager e FilesZipper.
 */
public class HelperFile {

	/**
	 * @brief cria o diretorio e os que faltam acima dele.
	 * @return true se o diretorio existe ao final.
	 */
	public static boolean createDirectory(String pPathDirectory) {
		File vDirectory = new File(pPathDirectory);
		// A directory already present gives true without calling mkdirs. A plain file at the path
		// makes both checks fail and gives false.
		return vDirectory.isDirectory() || vDirectory.mkdirs();
	}

	/**
	 * @brief obtem o arquivo do diretorio aceito pelo filtro com a modificacao mais recente, ou a
	 *        mais antiga se pIsMaisAntigo. null se nenhum.
	 */
	public static File getFileModified(String pPathDirectory, boolean pIsMaisAntigo, FileFilter pFilter) {
		// listFiles gives null when the path is not a readable directory, hence the early return.
		// An empty directory yields no match and also returns null.
		File[] vVetorFile = new File(pPathDirectory).listFiles(pFilter);
		File vFileModified = null;
		if (vVetorFile == null)
			return null;
		for (File vFile : vVetorFile) {
			// The comparison is strict, so among files with equal times the first one listed is
			// kept.
			if (vFileModified == null
					|| (pIsMaisAntigo ? vFile.lastModified() < vFileModified.lastModified()
							: vFile.lastModified() > vFileModified.lastModified()))
				vFileModified = vFile;
		}
		return vFileModified;
	}

	/**
	 * @brief nome aleatorio em hexadecimal seguido da extensao (ex.: ".zip"); sem extensao o nome
	 *        nao tem ".".
	 */
	public static String generateRandomFileName(String pExtension) {
		String vName = HelperString.generateRandomString();
		// The extension is appended as given, so it must include its dot.
		return pExtension == null ? vName : vName + pExtension;
	}
}

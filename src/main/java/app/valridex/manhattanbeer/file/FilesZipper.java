package app.valridex.manhattanbeer.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @brief classe responsável por compactar arquivos.
 */
public class FilesZipper {

	/**
	 * Read size in bytes for each chunk copied into the archive.
	 */
	private static final int BUFFER = 2048;
	private static final String TAG = "FilesZipper";

	private ArrayList<File> files = null;
	private File zipFile = null;

	/**
	 * @brief Construtor que recebe dois parâmetros.
	 * @param files
	 *            Arquivos a serem compactados.
	 * @param zipFile
	 *            O arquivo compactado a ser obtido.
	 */
	public FilesZipper(ArrayList<File> files, File zipFile) {
		this.files = files;
		this.zipFile = zipFile;
	}

	/**
	 * @brief obtem um novo arquivo zip aleatoriamente.
	 * @param pPathDir
	 *            Diretório aonde o arquivo vai ser colocado.
	 * @return o arquivo criado.
	 */
	public static File getNewZipFile(String pPathDir) {

		// Only builds the File object with a random name ending in ".zip"; nothing is created on
		// disk here.
		return new File(pPathDir, HelperFile.generateRandomFileName(OmegaFileConfiguration.ZIP_FILES_EXTENSION));
	}

	/**
	 * @brief compacta o arquivo ao nivel padrao de compactação.
	 */
	public void zip() {
		// Without a file list or a target there is nothing to do.
		if (files == null || zipFile == null)
			return;
		try {

			BufferedInputStream origin = null;
			FileOutputStream dest = new FileOutputStream(zipFile);
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
					dest));
			byte data[] = new byte[BUFFER];

			for (File requestFile : files) {
				if (requestFile != null) {
					FileInputStream fi = new FileInputStream(requestFile);
					origin = new BufferedInputStream(fi, BUFFER);
					// Entries carry only the file name. A second file with the same name makes
					// putNextEntry throw, which ends the whole method in the catch.
					ZipEntry entry = new ZipEntry(requestFile.getName());
					out.putNextEntry(entry);
					int count;
					while ((count = origin.read(data, 0, BUFFER)) != -1) {
						out.write(data, 0, count);
					}
					origin.close();
				}

			}

			out.close();
			// The sources are deleted only after the archive was closed without an exception; any
			// earlier exception leaves them in place.
			for (File requestFile : files) {
				if (requestFile != null)
					requestFile.delete();
			}
		} catch (Exception e) {
			if (e != null)
				e.getMessage();
		}
	}
}

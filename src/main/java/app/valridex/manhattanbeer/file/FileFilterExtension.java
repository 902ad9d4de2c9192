/*
 * Accepts plain files whose names end with one of the given suffixes, or that contain no dot when
 * the FILE_WITHOUT_EXTENSION marker is listed.
 */
package app.valridex.manhattanbeer.file;

import java.io.File;
import java.io.FileFilter;

public class FileFilterExtension implements FileFilter {
	String[] __vetorExtension;
	public static String FILE_WITHOUT_EXTENSION = "FILE_WITHOUT_EXTENSION";

	public FileFilterExtension(String p_extension) {
		__vetorExtension = new String[1];
		__vetorExtension[0] = p_extension;
	}

	public FileFilterExtension(String[] pVetorExtension) {
		__vetorExtension = pVetorExtension;
	}

	/**
	 * Matching is case-sensitive: with FILE_WITHOUT_EXTENSION and .jpg listed, a1b2 and photo.jpg
	 * match, but photo.JPG and a.txt don't.
	 */
	public boolean isExtensionExistent(String pNameFile) {
		for (String vExtension : __vetorExtension) {
			if(vExtension.equals(FILE_WITHOUT_EXTENSION)) {
				if(pNameFile.contains(".") )
					continue;
				else
					return true;
			} else {
				if(pNameFile.endsWith(vExtension)) {
					return true;
				}
			}

		}
		return false;
	}

	@Override
	public boolean accept(File pFile) {
		// Directories are always rejected.
		if (!pFile.isDirectory()) {
			String vNameFile = pFile.getName();
			if (vNameFile != null)
				return isExtensionExistent(vNameFile);

		}
		return false;
	}
}

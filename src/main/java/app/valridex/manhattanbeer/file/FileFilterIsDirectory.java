/*
 * Accepts only directories or only non-directories, as chosen at construction, optionally narrowed
 * by a second FileFilter.
 */
package app.valridex.manhattanbeer.file;

import java.io.File;
import java.io.FileFilter;

public class FileFilterIsDirectory implements FileFilter{
	
	boolean __isDirectoryNeeded = false;
	FileFilter __filterExtension = null;

	public FileFilterIsDirectory( boolean pIsDirectoryNeeded) {
		__isDirectoryNeeded = pIsDirectoryNeeded;
	}
	public FileFilterIsDirectory( boolean pIsDirectoryNeeded, FileFilter pfilterExtension) {
		__isDirectoryNeeded = pIsDirectoryNeeded;
		__filterExtension = pfilterExtension;
	}
		
	/**
	 * When a second filter is given, its accept decides for files of the wanted kind. A
	 * FileFilterExtension rejects every directory, so pairing it with wanting directories lets
	 * nothing pass.
	 */
	@Override
	public boolean accept(File pFile) {
		// sem filtro adicional, aceita tudo do tipo pedido
		if(pFile.isDirectory()) {			
			if(__isDirectoryNeeded)
				return __filterExtension == null || __filterExtension.accept(pFile);
			else
				return false;
		} else {
			if(!__isDirectoryNeeded)
				return __filterExtension == null || __filterExtension.accept(pFile);
			else
				return false;
		}

	}

}

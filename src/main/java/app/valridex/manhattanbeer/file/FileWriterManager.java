package app.valridex.manhattanbeer.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Stack;

/**
 * @class FileWriterManager Classe responsavel por gerenciar a escrita de dados
 *        em arquivos.
 * @details Esta classe esta vinculada a um diretorio especificado. Ela é
 *          responsavel por escreve em arquivos de acordo com algumas regras. O
 *          nome do arquivo sempre é gerenciado por ela e através do algoritmo
 *          que gera nomes aleatorios. Esta classe não foi desenvolvida para ser
 *          segura para Threads, se outro processo tentar escrever na pasta
 *          monitorada pode haver perda de dados.
 */
public class FileWriterManager {

	protected String __pathDirectory;

	protected File currentWriteableFile;
	protected FileOutputStream currentWriteableFileStream;
	protected Stack<String> stackedMessages;
	protected String __delimiterMessageInFile;
	private static final String TAG = "FileHttpPostManager";

	/**
	 * @param pPathDirectory
	 */
	public FileWriterManager(String pPathDirectory, String pDelimiterMessageInFile) {
		// The directory is created before use. If it still is not a directory, initializeFile
		// opens nothing and the stream stays null.
		HelperFile.createDirectory(pPathDirectory);
		__pathDirectory = pPathDirectory;
		__delimiterMessageInFile = pDelimiterMessageInFile;
		stackedMessages = new Stack<String>();
		initializeFile();// informações persistidas não são acessadas mais que
							// uma vez.
	} 

	/**
	 * @brief fecha o stream do arquivo de escrita.
	 */
	@Override
	protected void finalize() {
		// Closes the append stream when the object is collected; a failure to close is ignored.
		try {
			if (currentWriteableFileStream != null)
				currentWriteableFileStream.close();
		} catch (Exception ex) {
			if (ex != null)
				ex.getMessage();
		} finally {
			try {
				super.finalize();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @brief obtem o ultimo arquivo escrito ou cria um novo.
	 */
	protected void initializeFile() {
		File vDirectory = new File(__pathDirectory);
		if (!vDirectory.isDirectory()) {
			// With no stream, the first write throws inside writeInFile, which then calls
			// createNewFile.
			return;
		}

		// obtem o ultimo arquivo de pedidos vinculado a esta classe
		File vLastFileModifie = HelperFile
				.getFileModified(__pathDirectory, false, new FileFilterExtension(new String[]{FileFilterExtension.FILE_WITHOUT_EXTENSION, ".jpg"}));
		if (vLastFileModifie != null) {
			currentWriteableFile = vLastFileModifie;

			try {
				currentWriteableFileStream = new FileOutputStream(
						currentWriteableFile, true);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}
		// cria um novo se não houver nenhum
		else {
			createNewFile();
		}

	}

	/**
	 * @brief cria um novo arquivo com nome aleatorio e fecha o anterior.
	 * @details ao criar um novo os atuais sempre serão fechados para enviar.
	 *          não ha possibilidade de fechar todos de uma vez.
	 */
	protected void createNewFile() {
		// The previous stream is closed before a new name is chosen; the old file stays in the
		// directory.
		if (currentWriteableFile != null) {
			// se o tamanho do arquivo for zero, não o cria o proximo.
			if (currentWriteableFile.length() == 0)
				return;
			try {
				// liberar o arquivo para que ele seja processado.
				currentWriteableFileStream.close();
			} catch (IOException e) {
				if (e != null)
					e.getMessage();
			}
		}

		currentWriteableFile = new File(__pathDirectory,
				HelperFile.generateRandomFileName(null));
		try {
			currentWriteableFileStream = new FileOutputStream(
					currentWriteableFile);
		} catch (FileNotFoundException e) {

			// With a null stream the next write fails and calls createNewFile again.
			currentWriteableFileStream = null;
		}
	}

	/**
	 * @brief empilha o texto e tenta escrever as mensagens pendentes.
	 */
	public void writeLogInformation(String p_text) {
		emptyMessagesStack();
		checkIfStackIsFull();
		stackedMessages.add(p_text);
		emptyMessagesStack();
	}

	/**
	 * @brief Verifica se a pilha está cheia.
	 */
	protected void checkIfStackIsFull() {
		// Only one entry is dropped per call, and only when the size exceeds
		// MAX_MESSAGES_STACK_SIZE.
		if (stackedMessages.size() > OmegaFileConfiguration.MAX_MESSAGES_STACK_SIZE) {
			stackedMessages.remove(stackedMessages.lastElement());
		}
	}

	/**
	 * @brief esvazia a pilha de mensagens
	 */
	protected void emptyMessagesStack() {
		// Removing the messages from the stack substitute approach:
		Stack<String> auxiliarStack = new Stack<String>();
		// fica dentro do loop enquanto houver mensagens na pilha
		while (!stackedMessages.isEmpty()) {

			// Removes the top object of the stack and returns that object.
			String message = stackedMessages.pop();

			// On failure writeInFile has already switched to a new file; the message is kept for a
			// later attempt.
			if (!writeInFile(message)) {
				// sempre mantem os padres de prioridades, ultimo
				// escrits sempre no final.
				auxiliarStack.add(message);
			}
		}
		// Only the messages that failed remain pending.
		stackedMessages = auxiliarStack;
	}

	/**
	 * @brief escreve um texto no arquivo atual.
	 * @return true se escreveu, false se falhou a escrita.
	 */
	protected boolean writeInFile(String p_text) {
		try {
			// The delimiter goes before each message, e.g. delimiter "|" with texts "a" and "b"
			// gives "|a|b" in the file.
			String text = __delimiterMessageInFile + p_text;
			currentWriteableFileStream.write(text.getBytes());
			currentWriteableFileStream.flush();
			// true only after write and flush returned without an exception.
			return true;
		} catch (Exception e) {
			// Cria um novo arquivo para escrita.
			createNewFile();
			return false;
		}
	}

}

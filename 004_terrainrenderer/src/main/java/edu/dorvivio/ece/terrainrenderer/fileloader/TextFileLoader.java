/*
 * readFile returns a new, empty ModelData without opening the file. The private read helper
 * returns every line of a named file as a list.
 */
package edu.dorvivio.ece.terrainrenderer.fileloader;

import edu.dorvivio.ece.terrainrenderer.ModelData;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class TextFileLoader implements TerrainFileLoader {

	public ModelData readFile(String file) {
		ModelData data = new ModelData();
		//TODO Read data.
		return data;
	}
	
	private void calculateNormals(ModelData data) {
		
	}

	private ArrayList<String> read(String filename) {
		FileReader inputFile = null;
		String line = null;
		ArrayList<String> fileContent = new ArrayList<String>();

		try {
			inputFile = new FileReader(filename);
		} catch (FileNotFoundException e) {
			System.err.println("File '" + filename + "' not found.");
			// A missing file ends the whole program with status -1 instead of returning.
			System.exit(-1);
		}

		BufferedReader inputReader = new BufferedReader(inputFile);

		try {
			while ((line = inputReader.readLine()) != null) {
				fileContent.add(line);
			}
		} catch (IOException e) {
			// A read error prints a message and keeps the lines read so far.
			System.err.println("Could not read file '" + filename + "'.");
		}

		try {
			inputFile.close();
		} catch (IOException e) {
			System.err.println("Could not close file '" + filename + "'.");
		}
		
		return fileContent;
	}

}

/*
 * Loader whose readFile ignores the given path and returns a new, empty ModelData.
 */
package edu.dorvivio.ece.terrainrenderer.fileloader;

import edu.dorvivio.ece.terrainrenderer.ModelData;

public class RawFileLoader implements TerrainFileLoader {

	public ModelData readFile(String file) {
		return new ModelData();
	}

}

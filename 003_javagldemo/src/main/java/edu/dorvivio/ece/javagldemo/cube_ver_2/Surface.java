/*
 * Groups the corner list, face normal and colour of one flat polygon; CubeVersion2 fills six of
 * these and replays them into a display list.
 */
package edu.dorvivio.ece.javagldemo.cube_ver_2;

import java.util.ArrayList;
import java.util.List;

public class Surface {

    private SurfaceColor surfaceColor;
    private Vertex surfaceNormal;
    private List<Vertex> vertexList;
    
    public Surface() {
    	// Colour defaults to gray, but the normal stays null until set, and CubeVersion2's init
    	// reads it for every face.
    	surfaceColor = SurfaceColor.Gray;
        vertexList = new ArrayList<Vertex>();
    }

    public SurfaceColor getSurfaceColor() {
        return surfaceColor;
    }

    public void setSurfaceColor(SurfaceColor surfaceColor) {
        this.surfaceColor = surfaceColor;
    }

    public List getVertexList() {
        return vertexList;
    }

    public void setVertexList(List<Vertex> vertexList) {
        this.vertexList = vertexList;
    }

    public void addVertex(Vertex vertex) {
        vertexList.add(vertex);
    }

	public Vertex getSurfaceNormal() {
		return surfaceNormal;
	}

	public void setSurfaceNormal(Vertex surfaceNormal) {
		this.surfaceNormal = surfaceNormal;
	}
}

/*
 * Scatters non-overlapping circles over two zones when constructed. Each SpawnZone owns a fixed
 * pool of Spot objects. spawn takes one spot, tries random placements against every placed circle,
 * then either links it onto the zone's placed list or returns it to the pool.
 */
package com.galtara.popper.screens;

import java.util.LinkedList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.galtara.popper.GameConfig;
import com.galtara.popper.PopperAssets;
import com.galtara.util.MathHelper;

/**
 * Randomly places non-overlapping circles in spawn zones
 */
public final class ObstacleSpawner {

    public static final class Spot {
        public float x;
        public float y;
        public float radius;

        private Spot() {
        }
    }

    /**
     * Node of a doubly linked list of placed spots, running from head to tail in placement order.
     */
    public static final class PlacedNode {
        public Spot spot;
        public PlacedNode next;
        public PlacedNode previous;

        private PlacedNode() {
        }
    }

    public static final class SpawnZone {
        /**
         * Number of placed spots; it never exceeds size, because each placement uses up one pooled
         * spot.
         */
        public int count = 0;
        float minRadius;
        float maxRadius;
        public int size;
        public LinkedList<Spot> pool;
        public PlacedNode head;
        public PlacedNode tail;
        public TextureRegion image;
        public float padding;

        public SpawnZone(int amount, float minRadius, float maxRadius, float padding) {
            this.minRadius = minRadius;
            this.maxRadius = maxRadius;
            this.size = amount;
            this.padding = padding;

            pool = new LinkedList<Spot>();
            for (int i = 0; i < amount; i++) {
                final Spot spot = new Spot();
                pool.add(spot);
            }

            // Each spot gets one placement call, so a crowded zone can end with fewer than amount
            // circles and the rest left in the pool.
            for (int i = 0; i < amount; i++) {
                spawn(GameConfig.designWidth);
            }

            image = PopperAssets.atlas.findRegion("circle");
        }

        public final void spawn(float maxX) {
            // pop throws NoSuchElementException on an empty pool, so spawn needs an unplaced spot
            // to be left.
            final Spot newSpot = pool.pop();

            boolean spawnSuccess = false;
            int limitCount = 0;
            while (!spawnSuccess && limitCount < 10) {
                limitCount++;

                newSpot.x = MathHelper.random(-GameConfig.designWidth, maxX);
                newSpot.y = MathHelper.random(0f, GameConfig.designHeight);
                newSpot.radius = MathHelper.random(minRadius, maxRadius);

                spawnSuccess = true;

                // overlap test
                PlacedNode current = head;
                while (current != null) {
                    final Spot iterSpot = current.spot;

                    final float dx = newSpot.x - iterSpot.x;
                    final float dy = newSpot.y - iterSpot.y;
                    // Edges must stay 5 units apart. Radii 100 and 150 need centres at least 255
                    // apart, so centres 200 apart collide and force a retry, up to 10 tries.
                    final float rad = newSpot.radius + iterSpot.radius + 5f;

                    if (dx * dx + dy * dy < rad * rad) {
                        spawnSuccess = false;
                        break;
                    }

                    current = current.next;
                }
            }

            if (spawnSuccess) {
                PlacedNode nextNode = new PlacedNode();

                nextNode.spot = newSpot;

                if (tail != null) {
                    tail.next = nextNode;
                    nextNode.previous = tail;
                    tail = nextNode;
                } else {
                    tail = nextNode;
                    head = nextNode;
                }

                count++;
            } else {
                // return the unused spot to the pool
                pool.add(newSpot);
            }
        }
    }

    public Array<SpawnZone> zones = new Array<SpawnZone>();

    public ObstacleSpawner() {
        // Ten circles of radius 100 to 200, then twenty of radius 70 to 100.
        zones.add(new SpawnZone(10, 100, 200, 10));
        zones.add(new SpawnZone(20, 70, 100, 20));
    }
}

/*
 * Builds, once per process, the fixed list of coloring categories that the app offers and hands
 * back the same list on every later call. A lazily created singleton owns the only instance, and
 * that instance caches the result of its first build. The build fills one reusable item list with
 * raw resource ids, one block per category. It wraps each block in a ColorfyCategory together with
 * a mipmap icon, two parsed colors and a localized title, then clears the item list before
 * starting the next block. Eleven categories are produced, in the order the blocks appear.
 */
package app.catalog;

import android.graphics.Color;

import com.ZALVATO.ColorfyColorFill.R;
import com.ZALVATO.ColorfyColorFill.ui.App;

import java.util.ArrayList;

/**
 * Holds the catalog as lazily built state; callers reach it only through getInstance, since the
 * constructor is private.
 */
public class CategoryCatalog {

    /**
     * Shared singleton slot; it stays null until the first getInstance call and afterwards always
     * refers to the same object.
     */
    private static CategoryCatalog instance;

    /**
     * Cache for getCategories; null means not yet built, and any non-null value is returned as is
     * without rebuilding.
     */
    private ArrayList<ColorfyCategory> categories;

    /**
     * Private so that getInstance is the only way to obtain a catalog, which keeps the cached
     * categories in one place.
     */
    private CategoryCatalog() {
    }

    /**
     * Lazy creation with no locking: the first caller creates the instance, and every later caller
     * receives that same object.
     */
    public static CategoryCatalog getInstance() {
        if (instance == null) {
            instance = new CategoryCatalog();
        }
        return instance;
    }

    /**
     * Returns the cached list if one exists; otherwise it builds all eleven categories and stores
     * them before returning. Titles come from App's resources at build time, so the strings
     * resolved on the first call stay in the cache for later calls.
     */
    public ArrayList<ColorfyCategory> getCategories() {
        // Fast path taken on every call after the first, so the resource lookups and color parsing
        // below run only once.
        if (categories != null)
            return categories;
        // Assigned to the field before any category is added, so the list being filled is the one
        // that is cached and returned.
        categories = new ArrayList<>();
        // Single builder list reused by every block below; each block fills it, passes it to a
        // ColorfyCategory and then clears it.
        ArrayList<ColorfyItem> items = new ArrayList<>();
        //========================= Animal
        items.add(new ColorfyItem(R.raw.animal1));
        // Animal block: twenty raw resources, animal1 to animal20, added in numeric order, so the
        // category's items follow the order of these calls.
        items.add(new ColorfyItem(R.raw.animal2));
        items.add(new ColorfyItem(R.raw.animal3));
        items.add(new ColorfyItem(R.raw.animal4));
        items.add(new ColorfyItem(R.raw.animal5));
        items.add(new ColorfyItem(R.raw.animal6));
        items.add(new ColorfyItem(R.raw.animal7));
        items.add(new ColorfyItem(R.raw.animal8));
        items.add(new ColorfyItem(R.raw.animal9));
        items.add(new ColorfyItem(R.raw.animal10));
        items.add(new ColorfyItem(R.raw.animal11));
        items.add(new ColorfyItem(R.raw.animal12));
        items.add(new ColorfyItem(R.raw.animal13));
        items.add(new ColorfyItem(R.raw.animal14));
        items.add(new ColorfyItem(R.raw.animal15));

        items.add(new ColorfyItem(R.raw.animal16));
        items.add(new ColorfyItem(R.raw.animal17));
        items.add(new ColorfyItem(R.raw.animal18));
        items.add(new ColorfyItem(R.raw.animal19));
        items.add(new ColorfyItem(R.raw.animal20));
        
        // Arguments are the icon, two colors, the localized title and the filled item list.
        // Color.parseColor turns "#RRGGBB" into an ARGB int with full alpha; for example "#034970"
        // becomes 0xFF034970. An unparsable string would throw IllegalArgumentException while the
        // catalog is being built.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED99B"), Color.parseColor("#034970"), App.getInstance().getResources().getString(R.string.animal), items));


        // Empties the builder so the next block starts from zero; without this step the Colorfy
        // block would hold forty entries, the twenty animals followed by its own twenty.
        items.clear();

        //========================= Colorfy
        items.add(new ColorfyItem(R.raw.colorfy1));
        // Colorfy block: twenty resources, colorfy1 to colorfy20, added in numeric order.
        items.add(new ColorfyItem(R.raw.colorfy2));
        items.add(new ColorfyItem(R.raw.colorfy3));
        items.add(new ColorfyItem(R.raw.colorfy4));
        items.add(new ColorfyItem(R.raw.colorfy5));
        items.add(new ColorfyItem(R.raw.colorfy6));
        items.add(new ColorfyItem(R.raw.colorfy7));
        items.add(new ColorfyItem(R.raw.colorfy8));
        items.add(new ColorfyItem(R.raw.colorfy9));
        items.add(new ColorfyItem(R.raw.colorfy10));
        items.add(new ColorfyItem(R.raw.colorfy11));
        items.add(new ColorfyItem(R.raw.colorfy12));
        items.add(new ColorfyItem(R.raw.colorfy13));
        items.add(new ColorfyItem(R.raw.colorfy14));
        items.add(new ColorfyItem(R.raw.colorfy15));

        items.add(new ColorfyItem(R.raw.colorfy16));
        items.add(new ColorfyItem(R.raw.colorfy17));
        items.add(new ColorfyItem(R.raw.colorfy18));
        items.add(new ColorfyItem(R.raw.colorfy19));
        items.add(new ColorfyItem(R.raw.colorfy20));
        
        // Second category, with its own pair of colors and the colorfy title string.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#D6EFFF"), Color.parseColor("#9E1D66"), App.getInstance().getResources().getString(R.string.colorfy), items));

        // Reset before the Dinosaurs block, as after every category.
        items.clear();

        //========================= Dinosaurs
        items.add(new ColorfyItem(R.raw.dinosaurs1));
        // Dinosaurs block: twenty resources, dinosaurs1 to dinosaurs20, in numeric order.
        items.add(new ColorfyItem(R.raw.dinosaurs2));
        items.add(new ColorfyItem(R.raw.dinosaurs3));
        items.add(new ColorfyItem(R.raw.dinosaurs4));
        items.add(new ColorfyItem(R.raw.dinosaurs5));
        items.add(new ColorfyItem(R.raw.dinosaurs6));
        items.add(new ColorfyItem(R.raw.dinosaurs7));
        items.add(new ColorfyItem(R.raw.dinosaurs8));
        items.add(new ColorfyItem(R.raw.dinosaurs9));
        items.add(new ColorfyItem(R.raw.dinosaurs10));
        items.add(new ColorfyItem(R.raw.dinosaurs11));
        items.add(new ColorfyItem(R.raw.dinosaurs12));
        items.add(new ColorfyItem(R.raw.dinosaurs13));
        items.add(new ColorfyItem(R.raw.dinosaurs14));
        items.add(new ColorfyItem(R.raw.dinosaurs15));

        items.add(new ColorfyItem(R.raw.dinosaurs16));
        items.add(new ColorfyItem(R.raw.dinosaurs17));
        items.add(new ColorfyItem(R.raw.dinosaurs18));
        items.add(new ColorfyItem(R.raw.dinosaurs19));
        items.add(new ColorfyItem(R.raw.dinosaurs20));
        
        // The first color here, "#FEFEFF", parses to 0xFFFEFEFF, close to opaque white.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FEFEFF"), Color.parseColor("#B57E06"), App.getInstance().getResources().getString(R.string.dinosaurs), items));

        // Reset before the Floral block.
        items.clear();


        //========================= Floral
        items.add(new ColorfyItem(R.raw.floral1));
        // Floral block: twenty resources, floral1 to floral20, in numeric order.
        items.add(new ColorfyItem(R.raw.floral2));
        items.add(new ColorfyItem(R.raw.floral3));
        items.add(new ColorfyItem(R.raw.floral4));
        items.add(new ColorfyItem(R.raw.floral5));
        items.add(new ColorfyItem(R.raw.floral6));
        items.add(new ColorfyItem(R.raw.floral7));
        items.add(new ColorfyItem(R.raw.floral8));
        items.add(new ColorfyItem(R.raw.floral9));
        items.add(new ColorfyItem(R.raw.floral10));
        items.add(new ColorfyItem(R.raw.floral11));
        items.add(new ColorfyItem(R.raw.floral12));
        items.add(new ColorfyItem(R.raw.floral13));
        items.add(new ColorfyItem(R.raw.floral14));
        items.add(new ColorfyItem(R.raw.floral15));
        items.add(new ColorfyItem(R.raw.floral16));
        items.add(new ColorfyItem(R.raw.floral17));
        items.add(new ColorfyItem(R.raw.floral18));
        items.add(new ColorfyItem(R.raw.floral19));
        items.add(new ColorfyItem(R.raw.floral20));
        
        // Uses the "#FED18C"/"#035105" pair, which Garden, Mandala, Oil Paint Book, Pattern
        // Coloring and Cat also use.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED18C"), Color.parseColor("#035105"), App.getInstance().getResources().getString(R.string.floral), items));

        // Reset before the Garden block.
        items.clear();

        //========================= Garden
        items.add(new ColorfyItem(R.raw.garden1));
        // Garden block: twenty resources, garden1 to garden20, in numeric order.
        items.add(new ColorfyItem(R.raw.garden2));
        items.add(new ColorfyItem(R.raw.garden3));
        items.add(new ColorfyItem(R.raw.garden4));
        items.add(new ColorfyItem(R.raw.garden5));
        items.add(new ColorfyItem(R.raw.garden6));
        items.add(new ColorfyItem(R.raw.garden7));
        items.add(new ColorfyItem(R.raw.garden8));
        items.add(new ColorfyItem(R.raw.garden9));
        items.add(new ColorfyItem(R.raw.garden10));
        items.add(new ColorfyItem(R.raw.garden11));
        items.add(new ColorfyItem(R.raw.garden12));
        items.add(new ColorfyItem(R.raw.garden13));
        items.add(new ColorfyItem(R.raw.garden14));
        items.add(new ColorfyItem(R.raw.garden15));
        items.add(new ColorfyItem(R.raw.garden16));
        items.add(new ColorfyItem(R.raw.garden17));
        items.add(new ColorfyItem(R.raw.garden18));
        items.add(new ColorfyItem(R.raw.garden19));
        items.add(new ColorfyItem(R.raw.garden20));
        
        // Same icon and colors as Floral; only the title and the items differ.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED18C"), Color.parseColor("#035105"), App.getInstance().getResources().getString(R.string.garden), items));

        // Reset before the House block.
        items.clear();

        //========================= House
        items.add(new ColorfyItem(R.raw.house1));
        // House block: thirty resources, house1 to house30, so this category is larger than the
        // twenty-item ones.
        items.add(new ColorfyItem(R.raw.house2));
        items.add(new ColorfyItem(R.raw.house3));
        items.add(new ColorfyItem(R.raw.house4));
        items.add(new ColorfyItem(R.raw.house5));
        items.add(new ColorfyItem(R.raw.house6));
        items.add(new ColorfyItem(R.raw.house7));
        items.add(new ColorfyItem(R.raw.house8));
        items.add(new ColorfyItem(R.raw.house9));
        items.add(new ColorfyItem(R.raw.house10));
        items.add(new ColorfyItem(R.raw.house11));
        items.add(new ColorfyItem(R.raw.house12));
        items.add(new ColorfyItem(R.raw.house13));
        items.add(new ColorfyItem(R.raw.house14));
        items.add(new ColorfyItem(R.raw.house15));
        items.add(new ColorfyItem(R.raw.house16));
        items.add(new ColorfyItem(R.raw.house17));
        items.add(new ColorfyItem(R.raw.house18));
        items.add(new ColorfyItem(R.raw.house19));
        items.add(new ColorfyItem(R.raw.house20));
        items.add(new ColorfyItem(R.raw.house21));
        items.add(new ColorfyItem(R.raw.house22));
        items.add(new ColorfyItem(R.raw.house23));
        items.add(new ColorfyItem(R.raw.house24));
        items.add(new ColorfyItem(R.raw.house25));
        items.add(new ColorfyItem(R.raw.house26));
        items.add(new ColorfyItem(R.raw.house27));
        items.add(new ColorfyItem(R.raw.house28));
        items.add(new ColorfyItem(R.raw.house29));
        items.add(new ColorfyItem(R.raw.house30));

        // "#000000" parses to 0xFF000000, opaque black. This category's title comes from the
        // house_coloring string.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FE654F"), Color.parseColor("#000000"), App.getInstance().getResources().getString(R.string.house_coloring), items));

        // Reset before the Mandala block.
        items.clear();

        //========================= Mandala
        items.add(new ColorfyItem(R.raw.mandala1));
        // Mandala block: thirty resources, mandala1 to mandala30, in numeric order.
        items.add(new ColorfyItem(R.raw.mandala2));
        items.add(new ColorfyItem(R.raw.mandala3));
        items.add(new ColorfyItem(R.raw.mandala4));
        items.add(new ColorfyItem(R.raw.mandala5));
        items.add(new ColorfyItem(R.raw.mandala6));
        items.add(new ColorfyItem(R.raw.mandala7));
        items.add(new ColorfyItem(R.raw.mandala8));
        items.add(new ColorfyItem(R.raw.mandala9));
        items.add(new ColorfyItem(R.raw.mandala10));
        items.add(new ColorfyItem(R.raw.mandala11));
        items.add(new ColorfyItem(R.raw.mandala12));
        items.add(new ColorfyItem(R.raw.mandala13));
        items.add(new ColorfyItem(R.raw.mandala14));
        items.add(new ColorfyItem(R.raw.mandala15));
        items.add(new ColorfyItem(R.raw.mandala16));
        items.add(new ColorfyItem(R.raw.mandala17));
        items.add(new ColorfyItem(R.raw.mandala18));
        items.add(new ColorfyItem(R.raw.mandala19));
        items.add(new ColorfyItem(R.raw.mandala20));
        items.add(new ColorfyItem(R.raw.mandala21));
        items.add(new ColorfyItem(R.raw.mandala22));
        items.add(new ColorfyItem(R.raw.mandala23));
        items.add(new ColorfyItem(R.raw.mandala24));
        items.add(new ColorfyItem(R.raw.mandala25));
        items.add(new ColorfyItem(R.raw.mandala26));
        items.add(new ColorfyItem(R.raw.mandala27));
        items.add(new ColorfyItem(R.raw.mandala28));
        items.add(new ColorfyItem(R.raw.mandala29));
        items.add(new ColorfyItem(R.raw.mandala30));

        // Seventh category, again with the shared "#FED18C"/"#035105" colors.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED18C"), Color.parseColor("#035105"), App.getInstance().getResources().getString(R.string.mandala), items));

        // Reset before the Oil Paint Book block.
        items.clear();

        //========================= Oil Paint Book
        items.add(new ColorfyItem(R.raw.oilpaint1));
        // Oil Paint Book block: twenty resources, oilpaint1 to oilpaint20, in numeric order.
        items.add(new ColorfyItem(R.raw.oilpaint2));
        items.add(new ColorfyItem(R.raw.oilpaint3));
        items.add(new ColorfyItem(R.raw.oilpaint4));
        items.add(new ColorfyItem(R.raw.oilpaint5));
        items.add(new ColorfyItem(R.raw.oilpaint6));
        items.add(new ColorfyItem(R.raw.oilpaint7));
        items.add(new ColorfyItem(R.raw.oilpaint8));
        items.add(new ColorfyItem(R.raw.oilpaint9));
        items.add(new ColorfyItem(R.raw.oilpaint10));
        items.add(new ColorfyItem(R.raw.oilpaint11));
        items.add(new ColorfyItem(R.raw.oilpaint12));
        items.add(new ColorfyItem(R.raw.oilpaint13));
        items.add(new ColorfyItem(R.raw.oilpaint14));
        items.add(new ColorfyItem(R.raw.oilpaint15));
        items.add(new ColorfyItem(R.raw.oilpaint16));
        items.add(new ColorfyItem(R.raw.oilpaint17));
        items.add(new ColorfyItem(R.raw.oilpaint18));
        items.add(new ColorfyItem(R.raw.oilpaint19));
        items.add(new ColorfyItem(R.raw.oilpaint20));

        // Eighth category, titled from the oil_paint_book string.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED18C"), Color.parseColor("#035105"), App.getInstance().getResources().getString(R.string.oil_paint_book), items));

        // Reset before the Pattern Coloring block.
        items.clear();

        //========================= Pattern Coloring
        items.add(new ColorfyItem(R.raw.pattern1));
        // Pattern Coloring block: twenty resources, pattern1 to pattern20, in numeric order.
        items.add(new ColorfyItem(R.raw.pattern2));
        items.add(new ColorfyItem(R.raw.pattern3));
        items.add(new ColorfyItem(R.raw.pattern4));
        items.add(new ColorfyItem(R.raw.pattern5));
        items.add(new ColorfyItem(R.raw.pattern6));
        items.add(new ColorfyItem(R.raw.pattern7));
        items.add(new ColorfyItem(R.raw.pattern8));
        items.add(new ColorfyItem(R.raw.pattern9));
        items.add(new ColorfyItem(R.raw.pattern10));
        items.add(new ColorfyItem(R.raw.pattern11));
        items.add(new ColorfyItem(R.raw.pattern12));
        items.add(new ColorfyItem(R.raw.pattern13));
        items.add(new ColorfyItem(R.raw.pattern14));
        items.add(new ColorfyItem(R.raw.pattern15));
        items.add(new ColorfyItem(R.raw.pattern16));
        items.add(new ColorfyItem(R.raw.pattern17));
        items.add(new ColorfyItem(R.raw.pattern18));
        items.add(new ColorfyItem(R.raw.pattern19));
        items.add(new ColorfyItem(R.raw.pattern20));
        
        // Ninth category, titled from the pattern_coloring string.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED18C"), Color.parseColor("#035105"), App.getInstance().getResources().getString(R.string.pattern_coloring), items));

        // Reset before the Baby Shark block.
        items.clear();

        //========================= Baby Shark
        items.add(new ColorfyItem(R.raw.babyshark1));
        // Baby Shark block: twenty-two resources whose add order is not numeric. The sequence runs
        // babyshark1, then 4 to 9, then 2, then 10 to 19, then 3, then 20 to 22, and the category
        // lists its items in that order.
        items.add(new ColorfyItem(R.raw.babyshark4));
        items.add(new ColorfyItem(R.raw.babyshark5));
        items.add(new ColorfyItem(R.raw.babyshark6));
        items.add(new ColorfyItem(R.raw.babyshark7));
        items.add(new ColorfyItem(R.raw.babyshark8));
        items.add(new ColorfyItem(R.raw.babyshark9));
        // babyshark2 is added here, making it the eighth item of this category.
        items.add(new ColorfyItem(R.raw.babyshark2));
        items.add(new ColorfyItem(R.raw.babyshark10));
        items.add(new ColorfyItem(R.raw.babyshark11));
        items.add(new ColorfyItem(R.raw.babyshark12));
        items.add(new ColorfyItem(R.raw.babyshark13));
        items.add(new ColorfyItem(R.raw.babyshark14));
        items.add(new ColorfyItem(R.raw.babyshark15));
        items.add(new ColorfyItem(R.raw.babyshark16));
        items.add(new ColorfyItem(R.raw.babyshark17));
        items.add(new ColorfyItem(R.raw.babyshark18));
        items.add(new ColorfyItem(R.raw.babyshark19));
        // babyshark3 is added here, making it the nineteenth item, just before babyshark20.
        items.add(new ColorfyItem(R.raw.babyshark3));
        items.add(new ColorfyItem(R.raw.babyshark20));
        items.add(new ColorfyItem(R.raw.babyshark21));
        items.add(new ColorfyItem(R.raw.babyshark22));

        // Uses the same icon and color pair as Animal, "#FED99B" with "#034970".
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED99B"), Color.parseColor("#034970"), App.getInstance().getResources().getString(R.string.baby_shark), items));

        // Reset before the final Cat block.
        items.clear();

        //========================= Cat
        items.add(new ColorfyItem(R.raw.cat1));
        // Cat block: twenty resources, cat1 to cat20, in numeric order.
        items.add(new ColorfyItem(R.raw.cat2));
        items.add(new ColorfyItem(R.raw.cat3));
        items.add(new ColorfyItem(R.raw.cat4));
        items.add(new ColorfyItem(R.raw.cat5));
        items.add(new ColorfyItem(R.raw.cat6));
        items.add(new ColorfyItem(R.raw.cat7));
        items.add(new ColorfyItem(R.raw.cat8));
        items.add(new ColorfyItem(R.raw.cat9));
        items.add(new ColorfyItem(R.raw.cat10));
        items.add(new ColorfyItem(R.raw.cat11));
        items.add(new ColorfyItem(R.raw.cat12));
        items.add(new ColorfyItem(R.raw.cat13));
        items.add(new ColorfyItem(R.raw.cat14));
        items.add(new ColorfyItem(R.raw.cat15));
        items.add(new ColorfyItem(R.raw.cat16));
        items.add(new ColorfyItem(R.raw.cat17));
        items.add(new ColorfyItem(R.raw.cat18));
        items.add(new ColorfyItem(R.raw.cat19));
        items.add(new ColorfyItem(R.raw.cat20));
        
        // Eleventh and last category; once it is added, the cached list holds 8×20 + 2×30 + 22 =
        // 242 items in total.
        categories.add(new ColorfyCategory(R.mipmap.cartoon
                , Color.parseColor("#FED18C"), Color.parseColor("#035105"), App.getInstance().getResources().getString(R.string.cat), items));

        // Leaves the builder empty once the last category has been added.
        items.clear();

        // Returns the same list object that is now cached in the field, so every later call gets
        // this exact instance back.
        return categories;
    }

}

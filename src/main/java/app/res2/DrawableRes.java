/*
 * Holds drawable resource ids as mutable static ints, each equal in decimal to its hexadecimal
 * name, in two runs: the first from 0x7f08007d to 0x7f080090, the second from 0x7f080043 to
 * 0x7f080077. The second run's ids are lower than the first's, so field order is not numeric
 * order, and code that walks these ids by position or assumes they rise would mix the runs.
 */
package app.res2;

// Drawable resource ids, named after their hexadecimal value.
public final class DrawableRes
{
    /**
     * Worked value: 0x7f08007d is 0x7f080000 (2131230720) plus 0x7d (125), giving 2131230845.
     */
    public static int drawable_7f08007d = 2131230845;
    public static int drawable_7f08007e = 2131230846;
    public static int drawable_7f08007f = 2131230847;
    public static int drawable_7f080080 = 2131230848;
    public static int drawable_7f080081 = 2131230849;
    public static int drawable_7f080082 = 2131230850;
    public static int drawable_7f080083 = 2131230851;
    public static int drawable_7f080084 = 2131230852;
    public static int drawable_7f080085 = 2131230853;
    public static int drawable_7f080086 = 2131230854;
    /**
     * 0x7f080087 has no field, so this run has a gap between 0x7f080086 and 0x7f080088.
     */
    public static int drawable_7f080088 = 2131230856;
    public static int drawable_7f080089 = 2131230857;
    public static int drawable_7f08008a = 2131230858;
    public static int drawable_7f08008b = 2131230859;
    public static int drawable_7f08008c = 2131230860;
    public static int drawable_7f08008d = 2131230861;
    public static int drawable_7f08008e = 2131230862;
    public static int drawable_7f08008f = 2131230863;
    public static int drawable_7f080090 = 2131230864;
    
    /**
     * The second run starts below where the first began; 0x7f080043 is 2131230720 plus 67, giving
     * 2131230787.
     */
    public static int drawable_7f080043 = 2131230787;
    public static int drawable_7f080045 = 2131230789;
    public static int drawable_7f080046 = 2131230790;
    public static int drawable_7f080047 = 2131230791;
    public static int drawable_7f08004a = 2131230794;
    public static int drawable_7f08004b = 2131230795;
    public static int drawable_7f08004c = 2131230796;
    public static int drawable_7f08004d = 2131230797;
    public static int drawable_7f080052 = 2131230802;
    public static int drawable_7f080053 = 2131230803;
    public static int drawable_7f080054 = 2131230804;
    public static int drawable_7f080056 = 2131230806;
    public static int drawable_7f080057 = 2131230807;
    public static int drawable_7f080058 = 2131230808;
    public static int drawable_7f08005b = 2131230811;
    public static int drawable_7f08005d = 2131230813;
    public static int drawable_7f08005e = 2131230814;
    public static int drawable_7f080060 = 2131230816;
    public static int drawable_7f080061 = 2131230817;
    public static int drawable_7f080062 = 2131230818;
    public static int drawable_7f080068 = 2131230824;
    public static int drawable_7f080073 = 2131230835;
    public static int drawable_7f080074 = 2131230836;
    public static int drawable_7f080075 = 2131230837;
    public static int drawable_7f080076 = 2131230838;
    public static int drawable_7f080077 = 2131230839;
}

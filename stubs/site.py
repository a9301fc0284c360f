#!/usr/bin/env python3
"""Stand-in for the diabetes-care web app under test (a host program, not rebuilt here).

Serves plain pages for every *.example host on one loopback port, http and https alike
(a connection whose first byte is 0x16 is TLS). Each page carries the elements that the
suite's locators name (the By locators of 002 and 003, the ui.properties entries of 001).
Navigation happens only through the clicks the suite makes.
Usage: site.py PORT CERTFILE KEYFILE
"""
import html
import http.server
import socket
import ssl
import sys

PLATE_TOUR = [
    ("The Plate", "At the center of the app is 'the plate', a place where you record the carbs you consume, in the form of colored tiles.  You can get rid of tiles by dragging them to the trashcan.  Click the 'Save' button, above, when you are ready to commit to a selection of foods -- you won't be able to remove these food tiles after you click 'Save'!"),
    ("The Date Bar", "Look at your plates and progress from days past by clicking the arrows in the date bar."),
    ("The Meters", "These meters give you another way to see how many carbs, calories, and fat you are consuming.  You can click on them, or on the food tiles, to bring up more detailed information."),
    ("The Steps Meter", "This meter watches your steps for the day.  Click on it to record more steps throughout the day."),
    ("The Search Bar", "Find foods to drop onto the plate using the search bar.  You can select collections of food by clicking the menu at the right, or create your own food entry (which our nutritionists will check for accuracy).  Try it now by entering the name of a food from your most recent meal.  Input can be given by voice -- look for the microphone icon on the keyboard when you tap in the field."),
]
RECIPE_TOUR = [
    ("Ingredients", "Find ingredients to add to your recipe using the search bar.  You can select collections of ingredients by clicking the menu at the right, or create your own ingredient entry (which our nutritionists will check for accuracy).Input can be given by voice -- look for the microphone icon on the keyboard when you tap in the field."),
    ("Your Recipe", "Ingredients you select will show up here.  Remove an ingredient by clicking its red 'remove' button.  Click the 'Save' button, above, when you are done with your recipe."),
    ("Name and Servings", "Give your recipe a name and tell the number of servings it makes -- the meters will adjust to show you one serving's worth."),
    ("The Meters", "These meters tell you how many carbs, calories, and fat ONE SERVING provides."),
]
FAQ = [
    "What is diabetes?", "What is Type 2 diabetes?", "What causes Type 2 diabetes?",
    "Why should I keep a food diary?", "How can exercise help me?", "How do I use the app?",
    "How do I track my diet?", "How will I track my exercise?",
    "How do I know the amount of carbohydrates in the meal I cook at home?",
    "How many cups is one “katori”?", "How much is a “cup”?",
    "What if a food I eat doesn’t appear when I search?",
    "What if I have a question regarding my diet?", "What do my supporters do?",
]
ABOUT_LINKS = ["Our Mission", "Our Team", "How It Works", "Research", "Partners",
               "Careers", "Press", "Contact Us", "Terms of Use", "Privacy Policy"]
FOODS = ["Brown Rice", "White Rice", "Basmati Rice", "Chapati", "Apple", "Lentil Soup"]

SCRIPT = """<script>
function show(id, on) { document.getElementById(id).style.display = on === false ? 'none' : 'block'; }
function toggle(id) { var e = document.getElementById(id); show(id, e.style.display == 'none'); }
</script>"""


def page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset='utf-8'><title>%s</title>%s</head>"
            "<body>%s</body></html>" % (title, SCRIPT, body))


def nav(extra=""):
    return ("<header><button id='navbar-element' onclick=\"toggle('menu')\">Menu</button> "
            "<a href='/about'>About</a>"
            "<nav id='menu' style='display:none'><p onclick=\"show('learn')\">Learn</p>"
            "<div id='learn' style='display:none'><a href='/faq'>FAQ</a></div>%s"
            "<button id='at-nav-button' onclick=\"location='/sign-in'\">Sign Out</button></nav></header>"
            % extra)


def tour_steps(name, steps):
    return "".join("<div id='%s-tour%d' style='display:none'><h3>%s</h3><p id='%s-tour-step%d'>%s</p></div>"
                   % (name, i + 1, html.escape(t), name, i + 1, html.escape(x)) for i, (t, x) in enumerate(steps))


HOME = page("Home", "<a href='/sign-in'>Sign In</a> <a href='/sign-up'>Register</a>")

SIGN_IN = page("Sign In", """
<input id='at-field-email' placeholder='Email'> <input id='at-field-password' type='password'>
<button id='at-btn' onclick="location='/app'">Sign In</button>""")

SIGN_UP = page("Register", """
<input id='at-field-name' placeholder='Name'> <input id='at-field-email' placeholder='Email'>
<div class='flag-dropdown' onclick="toggle('dial-list')">Dial code</div>
<div id='dial-list' style='display:none'>
 <span class='dial-code' onclick="show('dial-list',false)">+91</span>
 <span class='dial-code' onclick="show('dial-list',false)">+44</span></div>
<input id='at-field-cellPhone' placeholder='Mobile' oninput="show('length-error', this.value.length > 0 && this.value.length < 9)">
<span id='length-error' style='display:none'>Minimum required length: 9</span>
<input id='at-field-password' type='password'> <input id='at-field-password_again' type='password'>
<button id='at-btn' onclick="location='/app?new'">Register</button>""")

APP = page("Food Diary", nav("<a href='#' onclick=\"recipe();return false\">Recipe Builder</a>") + """
<div id='conditions' style='display:none'>
 <button onclick='profile(1)'>Non Diabetic</button> <button onclick='profile(1)'>Pre Diabetic</button>
 <button onclick='profile(1)'>Diabetic</button></div>
<div id='profile' style='display:none'>
 <div id='step1'><select name='gender'><option>Female</option><option>Male</option></select>
  <figure onclick="show('year-picker')">(Select One)</figure>
  <div id='year-picker' style='display:none'><div class='drum-wrapper'>
   <div class='dial up' onclick='year.textContent++'>Up</div><div id='year'>1990</div></div></div></div>
 <div id='step2' style='display:none'><input name='height'>
  <select id='weight_units'><option>Pounds</option><option>Kilograms</option></select><input name='weight'></div>
 <div id='step3' style='display:none'><input name='weightLossFactor'>
  <label><input type='radio' name='activity'>Sedentary</label> <label><input type='radio' name='activity'>Light</label>
  <label><input type='radio' name='activity'>Moderate</label> <label><input type='radio' name='activity'>Heavy</label></div>
 <button onclick='profile(step + 1)'>Next</button> <button onclick='profile(step + 1)'>Done</button></div>
<div id='tour' style='display:none'>""" + tour_steps("plate", PLATE_TOUR) + tour_steps("recipe", RECIPE_TOUR) + """
 <button class='tour-next' onclick='tourstep(tourpos + 1)'>Next</button>
 <button onclick="show('tour',false)">End tour</button></div>
<div id='diary' style='display:none'>
 <input id='food-search' placeholder='Search foods' oninput='search(this.value)'>
 <ul id='results'>""" + "".join("<li style='display:none' onclick='portion(this.textContent)'>%s</li>" % f for f in FOODS) + """</ul>
 <div id='portion-popup' style='display:none'><h4 id='portion-food'></h4>
  <button onclick="this.className='chosen'">1</button> <button onclick="this.className='chosen'">2</button>
  <button onclick="this.className='chosen'">Cups</button> <button onclick="this.className='chosen'">Grams</button>
  <button id='add-item' onclick='additem()'>Add</button></div>
 <div id='plateback' style='min-height:60px;border:1px solid'>Plate</div>
 <div id='carbsMeter'>Carbs</div><div id='calsMeter'>Calories</div><div id='fatMeter'>Fat</div>
 <div id='stepsMeter'>Steps</div><div id='trash'>Trash</div>
 <div id='food-details' style='display:none'><h4 id='details-food'></h4>
  <svg width='120' height='120'><path id='starch-slice' d='M60 60 L60 0 A60 60 0 0 1 120 60 Z' fill='#2A0CD0' onclick="document.getElementById('chart-fill').setAttribute('fill', this.getAttribute('fill'))"/>
  <path d='M60 60 L120 60 A60 60 0 1 1 60 0 Z' fill='#F0A030'/><circle id='chart-fill' cx='60' cy='60' r='20' fill='#FFFFFF'/></svg></div></div>
<div id='recipe' style='display:none'><a class='header-icon' href='#' onclick="show('recipe',false);show('tour',false);show('diary');return false">Food Diary</a>
 <h2>Recipe Builder</h2><input placeholder='Search ingredients'></div>
<script>
var step = 0, tourname = '', tourpos = 0, year = document.getElementById('year');
function profile(n) {
  show('conditions', false); show('profile', n <= 3); step = n;
  for (var i = 1; i <= 3; i++) show('step' + i, i == n);
  if (n > 3) { show('diary'); tour('plate'); }
}
function tour(name) { tourname = name; show('tour'); tourstep(1); }
function tourstep(n) {
  if (!document.getElementById(tourname + '-tour' + n)) return;
  document.querySelectorAll('#tour > div').forEach(function (d) { d.style.display = 'none'; });
  tourpos = n; show(tourname + '-tour' + n);
}
function recipe() { show('menu', false); show('diary', false); show('recipe'); tour('recipe'); }
function search(text) {
  document.querySelectorAll('#results li').forEach(function (li) {
    li.style.display = text && li.textContent.toLowerCase().indexOf(text.toLowerCase()) >= 0 ? 'list-item' : 'none';
  });
}
function portion(food) { search(''); document.getElementById('portion-food').textContent = food; show('portion-popup'); }
function additem() {
  var tile = document.createElement('div'), food = document.getElementById('portion-food').textContent;
  tile.className = 'tile'; tile.textContent = food;
  tile.onclick = function () { document.getElementById('details-food').textContent = food; show('food-details'); };
  document.getElementById('plateback').appendChild(tile); show('portion-popup', false);
}
if (location.search.indexOf('new') >= 0) show('conditions'); else show('diary');
</script>""")

ABOUT = page("About", nav() + "<h1>About Us</h1><ul>" + "".join(
    "<li><a href='#%s'>%s</a></li>" % (l.replace(" ", "-").lower(), l) for l in ABOUT_LINKS) + "</ul>")

FAQ_PAGE = page("FAQ", nav() + "<h1>FAQ</h1>" + "".join(
    "<div class='question'><span>%s</span></div>" % html.escape(q) for q in FAQ))

PAGES = {"/": HOME, "/sign-in": SIGN_IN, "/sign-up": SIGN_UP, "/app": APP, "/about": ABOUT, "/faq": FAQ_PAGE}


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        body = PAGES.get(self.path.split("?")[0].split("#")[0])
        self.send_response(200 if body else 404)
        data = (body or page("Not found", "Not found")).encode("utf-8")
        self.send_header("Content-Type", "text/html; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


class Server(http.server.ThreadingHTTPServer):
    daemon_threads = True

    def finish_request(self, request, client_address):
        request.settimeout(30)
        try:
            if request.recv(1, socket.MSG_PEEK) == b"\x16":
                request = self.tls.wrap_socket(request, server_side=True)
            super().finish_request(request, client_address)
        except (OSError, ssl.SSLError):
            pass


if __name__ == "__main__":
    port, cert, key = int(sys.argv[1]), sys.argv[2], sys.argv[3]
    server = Server(("127.0.0.1", port), Handler)
    server.tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    server.tls.load_cert_chain(cert, key)
    server.serve_forever()
